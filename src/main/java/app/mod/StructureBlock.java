package app.mod;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class StructureBlock extends Block {

	/**
	 * Used to initialize parameters to the parent class.
	 */
	public StructureBlock() {
		// The material is fixed; every instance is built the same way.
		super(Material.field_151573_f);
	}

}
