package app.mod;

import app.blockstate.WorldHelper;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StructureAction extends Item {
	
	/**
	 * Static, so the alternation is shared by every instance of this item.
	 */
	private static boolean cooldown;
	
	/**
	 * Triggers the left click only on every second call.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase attacker) {
		// The first of each pair of calls fires onLeftClick at the player's position; the second
		// only clears the flag. The result is always false.
		if (!cooldown) {
			cooldown = true;
			onLeftClick(WorldHelper.getPlayer().func_180425_c());
		} else {
			cooldown = false;
		}
		return false;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		// onRightClick fires only when world.field_72995_K is false; the held stack is always
		// returned with PASS.
		if (!world.field_72995_K) {
			onRightClick(player.func_180425_c());
		}
		
		return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
	}
	
	/**
	 * Left click action.
	 * 
	 * @param pos the position of the performed action
	 */
	public void onLeftClick(BlockPos pos) {
		System.out.println("ITEM LEFT CLICK");
	}
	
	/**
	 * Right click action.
	 * 
	 * @param pos the position of the performed action
	 */
	public void onRightClick(BlockPos pos) {
		System.out.println("ITEM RIGHT CLICK");
	}
	
}
