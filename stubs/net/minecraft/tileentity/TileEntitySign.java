// Stand-in for Minecraft 1.11.2: the tile entity of a sign with its four lines.
package net.minecraft.tileentity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class TileEntitySign extends TileEntity {
    /** signText */
    public final ITextComponent[] field_145915_a = { new TextComponentString(""), new TextComponentString(""),
            new TextComponentString(""), new TextComponentString("") };
}
