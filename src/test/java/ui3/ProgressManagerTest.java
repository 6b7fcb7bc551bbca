package ui3;

import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.AbstractMap;

import javax.swing.JButton;

import org.junit.Test;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import app.blockstate.WorldHelper;
import app.cache.LocalStructure;
import app.cache.LocalStructureCache;
import app.data.StructureImporter;
import app.paste.StandIn;
import settings.Settings;

public class ProgressManagerTest {

	@Test
	public void schematicAddedOnTheLocalPageIsPlacedFromThePlacementPage() throws Exception {
		StandIn.start();
		World world = StandIn.newWorld();
		EntityPlayer player = new EntityPlayer(world);
		// facing east: direction 3, which leaves the structure unturned
		player.field_70177_z = 270;
		WorldHelper.setPlayer(player);

		// Width 3 (x), Height 2, Length 2 (z); index (h * 2 + l) * 3 + w: stone:1, wool:5, glass,
		// air, furnace:3, planks; then dirt, air, torch:5, glowstone, air, cobblestone
		byte[] blocks = {1, 35, 20, 0, 61, 5, 3, 0, 50, 89, 0, 4};
		byte[] data = {1, 5, 0, 0, 3, 0, 0, 0, 5, 0, 0, 0};
		CompoundBinaryTag schematic = CompoundBinaryTag.builder().putShort("Width", (short) 3)
				.putShort("Height", (short) 2).putShort("Length", (short) 2).putString("Materials", "Alpha")
				.putByteArray("Blocks", blocks).putByteArray("Data", data).build();
		File file = new File(File.createTempFile("ism", "").getParentFile(), "tower.schematic");
		BinaryTagIO.writer().writeNamed(new AbstractMap.SimpleEntry<String, CompoundBinaryTag>("Schematic", schematic),
				file.toPath(), BinaryTagIO.Compression.GZIP);

		// the local page's file chooser, then the card's "Place Structure" and the placer item
		StructureImporter.importFile(file);
		for (LocalStructure structure : LocalStructureCache.getStructures())
			if (structure.getName().equals("tower"))
				structure.reload();
		ProgressManager.setPosition(new BlockPos(20, 64, 30));
		Settings.setText("placeQuickly", "quickly");
		placeButton(MainFrame.getPages()[1]).doClick();
		StandIn.awaitPaste();

		for (int i = 0; i < blocks.length; i++) {
			int w = i % 3, l = i / 3 % 2, h = i / 6;
			// the length axis runs along -x, the width axis along +z
			BlockPos pos = new BlockPos(20 + 1 - l, 64 + h, 30 + w);
			assertSame("cell " + i, Block.func_149729_e(blocks[i]).func_176203_a(data[i]), world.getBlockState(pos));
		}
	}

	private static JButton placeButton(Container page) {
		for (Component component : page.getComponents()) {
			if (component instanceof JButton)
				for (Object listener : ((JButton) component).getActionListeners())
					if (listener instanceof PlaceListener)
						return (JButton) component;
			if (component instanceof Container) {
				JButton button = placeButton((Container) component);
				if (button != null)
					return button;
			}
		}
		return null;
	}
}
