// Stand-in for Minecraft 1.11.2: reads a named root compound (already decompressed) through adventure-nbt.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTagIO;

public class CompressedStreamTools {
    /** read */
    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        return new NBTTagCompound(BinaryTagIO.unlimitedReader().read((DataInput) in));
    }
}
