// Stand-in for Minecraft 1.11.2: a named-tag compound; the tags are read by adventure-nbt.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;

public class NBTTagCompound {
    private final CompoundBinaryTag tag;

    public NBTTagCompound(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    /** getInteger: any number tag, 0 when missing */
    public int func_74762_e(String key) {
        BinaryTag value = tag.get(key);
        return value instanceof NumberBinaryTag ? ((NumberBinaryTag) value).intValue() : 0;
    }

    /** hasKey */
    public boolean func_74764_b(String key) { return tag.get(key) != null; }

    /** getByteArray: an empty array when missing */
    public byte[] func_74770_j(String key) { return tag.getByteArray(key); }
}
