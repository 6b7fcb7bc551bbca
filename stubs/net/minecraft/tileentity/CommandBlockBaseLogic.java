// Stand-in for Minecraft 1.11.2: the command of a command block.
package net.minecraft.tileentity;

public class CommandBlockBaseLogic {
    private String command = "";

    /** setCommand */
    public void func_145752_a(String command) { this.command = command; }

    public String getCommand() { return command; }
}
