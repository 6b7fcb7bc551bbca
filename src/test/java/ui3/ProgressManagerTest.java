package ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicFileChooserUI;

import org.junit.Test;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import app.blockstate.WorldHelper;
import app.cache.LocalStructure;
import app.cache.LocalStructureCache;
import app.paste.StandIn;
import app.ui.AutoProgressBar;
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
		// The base name becomes the structure name checked below, so it must stay "tower".
		File file = new File(File.createTempFile("ism", "").getParentFile(), "tower.schematic");
		BinaryTagIO.writer().writeNamed(new AbstractMap.SimpleEntry<String, CompoundBinaryTag>("Schematic", schematic),
				file.toPath(), BinaryTagIO.Compression.GZIP);

		File copy = new File(file.getParentFile(), "tower2.schematic");
		Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// plain text, not gzip: it can't be converted and gets no card
		File broken = new File(file.getParentFile(), "broken.schematic");
		Files.write(broken.toPath(), "hello".getBytes());

		// the local page's "add structures" and its file chooser, with three names typed at once;
		// then the card's "Place Structure" and the placer item
		SwingUtilities.invokeLater(() -> {
			MainFrame.tabButtons[8].doClick();
			button(MainFrame.getPages()[8], AddStructuresAction.class).doClick();
		});
		// The dialog was opened with invokeLater because it is modal and blocks its runnable until
		// closed, so this polls for it from the test thread.
		final JFileChooser chooser = openChooser();
		SwingUtilities.invokeAndWait(() -> {
			BasicFileChooserUI ui = (BasicFileChooserUI) chooser.getUI();
			// Quoted names separated by spaces select several files at once in the chooser's name
			// field.
			ui.setFileName("\"" + file + "\" \"" + broken + "\" \"" + copy + "\"");
			ui.getApproveSelectionAction().actionPerformed(null);
		});
		// runs once the chooser's dialog has closed and the action has imported what it returned
		List<String> names = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (LocalStructure structure : LocalStructureCache.getStructures()) {
				names.add(structure.getName());
				if (structure.getName().equals("tower"))
					structure.reload();
			}
		});
		assertTrue(names.toString(), names.contains("tower") && names.contains("tower2") && !names.contains("broken"));
		ProgressManager.setPosition(new BlockPos(20, 64, 30));
		Settings.setText("placeQuickly", "quickly");
		button(MainFrame.getPages()[1], PlaceListener.class).doClick();
		// Waits for the paste to finish before any cell is read.
		StandIn.awaitPaste();

		for (int i = 0; i < blocks.length; i++) {
			// For i = 8: w = 2, l = 0, h = 1, which is the torch, expected at (21, 65, 32).
			int w = i % 3, l = i / 3 % 2, h = i / 6;
			// the length axis runs along -x, the width axis along +z: the file turned a quarter
			// clockwise, and each block's state with it (the furnace facing south 3 faces west 4)
			BlockPos pos = new BlockPos(20 + 1 - l, 64 + h, 30 + w);
			// Compared by identity, so the placed state must be the very instance the rotation
			// returns.
			assertSame("cell " + i, Block.func_149729_e(blocks[i]).func_176203_a(data[i]).func_185907_a(Rotation.CLOCKWISE_90),
					world.getBlockState(pos));
		}
	}

	@Test
	public void singleBarCountsToTheGivenMaximum() throws Exception {
		StandIn.start();
		SwingUtilities.invokeAndWait(() -> {
			// With a maximum of 500 and 200 done, the tooltip reads "200/500 Blocks".
			ProgressManager.showProgress(true, 500);
			ProgressManager.updateBlockProgress(200);
			List<AutoProgressBar> bars = new ArrayList<>();
			MainWindowTest.collect(MainFrame.getResultsPanel(), AutoProgressBar.class, bars);
			ProgressManager.hideProgress();
			assertEquals(1, bars.size());
			assertEquals("200/500 Blocks", bars.get(0).getToolTipText());
		});
	}

	/**
	 * Finds a button by its listener's class, so label text and language don't matter; returns
	 * null if none matches.
	 */
	private static JButton button(Container page, Class<?> action) {
		for (Component component : page.getComponents()) {
			if (component instanceof JButton)
				for (Object listener : ((JButton) component).getActionListeners())
					if (action.isInstance(listener))
						return (JButton) component;
			if (component instanceof Container) {
				JButton button = button((Container) component, action);
				if (button != null)
					return button;
			}
		}
		return null;
	}

	/** Waits for the file chooser's dialog to show. */
	private static JFileChooser openChooser() throws InterruptedException {
		// Up to 200 tries 50 ms apart, about 10 seconds before failing.
		for (int tries = 0; tries < 200; tries++) {
			for (Window window : Window.getWindows()) {
				List<JFileChooser> found = new ArrayList<>();
				// Only showing windows count, so a chooser in a closed dialog is not picked.
				if (window.isShowing()) MainWindowTest.collect(window, JFileChooser.class, found);
				if (!found.isEmpty()) return found.get(0);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no file chooser");
	}
}
