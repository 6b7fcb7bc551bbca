// Stand-in for Minecraft 1.11.2: the jukebox, host of its tile entity.
package net.minecraft.block;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class BlockJukebox {
    public static class TileEntityJukebox extends TileEntity {
        private ItemStack record = ItemStack.EMPTY;

        /** setRecord */
        public void func_145857_a(ItemStack record) { this.record = record; }

        public ItemStack getRecord() { return record; }
    }
}
