// Stand-in for Minecraft 1.11.2: a plain chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final StringBuilder text;

    public TextComponentString(String text) {
        this.text = new StringBuilder(text);
    }

    public ITextComponent func_150258_a(String more) {
        text.append(more);
        return this;
    }

    public String func_150260_c() { return text.toString(); }

    /**
     * Minecraft's toString adds siblings and style; not here.
     */
    @Override
    public String toString() { return text.toString(); }
}
