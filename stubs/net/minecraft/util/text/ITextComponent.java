// Stand-in for Minecraft 1.11.2: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    /** appendText */
    ITextComponent func_150258_a(String text);

    /** getUnformattedText */
    String func_150260_c();
}
