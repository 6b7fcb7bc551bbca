// Stand-in for Minecraft 1.11.2: an entity with its world, position and yaw.
package net.minecraft.entity;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    /** world */
    public World field_70170_p;
    public double posX, posY, posZ;
    /** rotationYaw */
    public float field_70177_z;

    public Entity(World world) {
        field_70170_p = world;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** getPosition */
    public BlockPos func_180425_c() { return new BlockPos(posX, posY + 0.5, posZ); }

    /** dropItem */
    public EntityItem func_145779_a(Item item, int count) {
        // Not spawned into the world, unlike Minecraft, which spawns the drop.
        return new EntityItem(field_70170_p, posX, posY, posZ, new ItemStack(item, count));
    }
}
