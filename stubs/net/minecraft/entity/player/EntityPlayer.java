// Stand-in for Minecraft 1.11.2: the player with inventory, game mode and chat; a dropped item lands in the inventory.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities capabilities = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
    }

    /** isCreative */
    public boolean func_184812_l_() { return capabilities.isCreativeMode; }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.getCurrentItem() : ItemStack.EMPTY;
    }

    /** dropItem: the player picks the item up at once */
    @Override
    public EntityItem func_145779_a(Item item, int count) {
        // Unlike Minecraft, the stack goes straight into the inventory's first empty slot.
        EntityItem drop = super.func_145779_a(item, count);
        field_71071_by.addItemStackToInventory(drop.getEntityItem());
        return drop;
    }

    /** sendStatusMessage */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        System.out.println("[chat] " + message.func_150260_c());
    }
}
