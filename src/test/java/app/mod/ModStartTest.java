package app.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.ExampleHost;

import lang.Messages;
import settings.Settings;
import ui3.ProgressManager;

/**
 * The mod started by the example host as Forge starts it, with its folders under a fresh home.
 */
public class ModStartTest {
	/**
	 * One host serves all the tests, so a player that has logged in keeps its inventory between
	 * them.
	 */
	private static final ExampleHost host = new ExampleHost();
	private static String home;

	@BeforeClass
	public static void start() throws Exception {
		home = Files.createTempDirectory("ism-home").toString();
		// user.home is set before loadMod, so the mod creates its folders under the fresh temp
		// home.
		System.setProperty("user.home", home);
		host.loadMod("de.dravonor.ism.ISMMain");
	}

	private static int explorers(EntityPlayer player) {
		Item explorer = Item.field_150901_e.getObject(new ResourceLocation("ism:item_explorer"));
		int count = 0;
		// Every inventory slot holding the explorer counts once.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			if (player.field_71071_by.func_70301_a(i).func_77973_b() == explorer) count++;
		return count;
	}

	@Test
	public void loadingRegistersTheItemsAndTheBlockAndLoginDropsOneExplorer() {
		assertNotNull(Item.field_150901_e.getObject(new ResourceLocation("ism:item_placer")));
		Block area = Block.field_149771_c.getObject(new ResourceLocation("ism:block_area"));
		assertEquals("ism:block_area", Item.func_150898_a(area).getRegistryName().toString());

		Settings.setText("dropExpl", "anyGM");
		host.login();
		// The second login must not drop a second explorer.
		host.login();
		assertEquals(1, explorers(host.player));
	}

	@Test
	public void noGMDropsNoExplorer() {
		Settings.setText("dropExpl", "noGM");
		// A new host gives a player that has never received an explorer.
		ExampleHost other = new ExampleHost();
		other.login();
		assertEquals(0, explorers(other.player));
	}

	@Test
	public void placerRightClickMovesThePlacementPosition() throws Exception {
		host.login();
		host.click("placer", false, 5, 64, -7);
		// The position field is private and static, so it is read by reflection with a null
		// target.
		Field position = ProgressManager.class.getDeclaredField("position");
		position.setAccessible(true);
		assertEquals(new BlockPos(5, 64, -7), position.get(null));
	}

	@Test
	public void savedLanguageIsReadBackByANewStart() throws Exception {
		Settings.setText("lang", "German");
		// A fresh JVM with the same home and classpath runs main below, so only the saved setting
		// can carry the language over.
		Process start = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), ModStartTest.class.getName())
				.redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(start.getInputStream(), "UTF-8"));
		String line, found = null;
		// The last line starting with "lang=" is the one kept.
		while ((line = out.readLine()) != null)
			if (line.startsWith("lang=")) found = line;
		// The cancel label must be in German too, which shows the messages were loaded for the
		// saved language.
		assertEquals("lang=German Abbrechen", found);
	}

	/** The new start: the mod's configuration in a fresh JVM. */
	public static void main(String[] args) {
		ConfigHolder.init();
		System.out.println("lang=" + Settings.getString("lang") + " " + Messages.get("bu.cancel"));
		// exit ends the JVM even if the configuration left threads running, so the parent's read
		// loop finishes.
		System.exit(0);
	}
}
