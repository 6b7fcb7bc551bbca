package builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import app.paste.StandIn;
import app.schematic.SchematicPlacement;
import de.dravonor.ism.ISMMain;

public class FrameBuilderTest {

	@Test
	public void markAreaAndFlushLeaveTheWorldAsItWas() throws Exception {
		StandIn.start();
		World world = StandIn.newWorld();
		for (int x = 0; x < 12; x += 2)
			for (int z = -8; z < 4; z += 3)
				world.func_175656_a(new BlockPos(x, 64, z), Blocks.STONE.func_176203_a(x % 7));
		List<IBlockState> before = snapshot(world);

		// a catalogue part of 4 x 3 x 6 blocks (x, y, z)
		SchematicPlacement part = new SchematicPlacement(new String[] {"40", "\u0004\u0003\u0006"}, null);
		FrameBuilder.buildFrame(part, 2, 2, 64, 2);
		// direction 2 runs the part's z along +x and its x along -z
		assertSame(ISMMain.structureBlock, world.getBlockState(new BlockPos(2, 64, 2)).func_177230_c());
		assertSame(ISMMain.structureBlock, world.getBlockState(new BlockPos(8, 67, -2)).func_177230_c());
		assertSame(ISMMain.structureBlock, world.getBlockState(new BlockPos(8, 64, 2)).func_177230_c());

		FrameBuilder.flush();
		assertEquals(before, snapshot(world));
	}

	private static List<IBlockState> snapshot(World world) {
		List<IBlockState> states = new ArrayList<IBlockState>();
		for (int x = -1; x < 13; x++)
			for (int y = 62; y < 70; y++)
				for (int z = -9; z < 5; z++)
					states.add(world.getBlockState(new BlockPos(x, y, z)));
		return states;
	}
}
