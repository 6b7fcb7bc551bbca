// Stand-in for Minecraft 1.11.2: a living entity.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * getHeldItem stays abstract here; Minecraft's EntityLivingBase implements it.
 */
public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
    }

    /** getHeldItem */
    public abstract ItemStack func_184586_b(EnumHand hand);
}
