package app.paste;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.world.World;

import app.blockstate.BlockVariant;
import app.blockstate.Blueprint;
import app.blockstate.WorldHelper;
import app.misc.ByteWriter;
import app.mod.ConfigHolder;
import placement.SchematicHeader;
import settings.Settings;
import ui3.MainFrame;

/**
 * Test support: the mod started with its window over a stand-in world, and .str files written
 * in the format the paster reads.
 */
public class StandIn {
	private static boolean started;

	/**
	 * Starts the mod's configuration and window once, with its folders under a fresh home.
	 */
	public static synchronized void start() throws IOException {
		if (started) {
			return;
		}
		started = true;
		// every http(s) request goes to a closed local port, so nothing leaves the machine
		for (String scheme : new String[] {"http", "https"}) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "1");
		}
		System.setProperty("user.home", Files.createTempDirectory("ism-home").toString());
		ConfigHolder.init();
		BlockVariant.initBlocks();
		MainFrame.showFrame();
	}

	public static World newWorld() {
		World world = new World();
		WorldHelper.setWorld(world);
		return world;
	}

	/**
	 * Places through Blueprint.placeAt with the placeQuickly setting and waits until the paste has
	 * finished.
	 */
	public static void place(Blueprint blueprint, int dir, int x, int y, int z, boolean flatten, boolean quickly)
			throws InterruptedException {
		Settings.setText("placeQuickly", quickly ? "quickly" : "qNever");
		blueprint.placeAt(x, y, z, dir, flatten);
		awaitPaste();
	}

	/**
	 * Waits until the paste started last has finished.
	 */
	public static void awaitPaste() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (Paster.stage != 3 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// lets the progress poller hide its bars before the next paste shows new ones
		Thread.sleep(300);
	}

	/**
	 * The palette char of a block state.
	 */
	public static char variant(Block block, int meta) {
		return (char) BlockVariant.findIndex(block, meta);
	}

	/**
	 * Writes a .str file: sizes x, y, z, the non-air count, the palette chars, the block body and
	 * the tile-entity section.
	 */
	public static File writeStr(String name, int x, int y, int z, int count, String palette, String body,
			String tiles) throws IOException {
		File file = File.createTempFile(name, ".str");
		ByteWriter writer = new ByteWriter(file);
		writer.write(SchematicHeader.getHeader() + "\u00ff\u00fa" + (char) x + "\u00ff\u00fb" + (char) y
				+ "\u00ff\u00fc" + (char) z + "\u00ff\u00fd" + (char) palette.length() + "\u00ff\u00f7" + count
				+ "\u00ff\u00fe" + palette + body + tiles);
		writer.close();
		return file;
	}
}
