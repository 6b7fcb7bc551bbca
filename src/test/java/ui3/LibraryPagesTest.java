package ui3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import app.browse.ItemBase;
import app.browse.TextItem;
import app.menu.ContextMenu;
import app.menu.MenuItem;
import app.schematic.Favorites;
import app.schematic.ProjectStore;
import de.dravonor.ism.StructureData;
import lang.Messages;

/**
 * The library and the favourites, filled through a card's menu and shown on their tabs.
 */
public class LibraryPagesTest {

	@BeforeClass
	public static void openWindow() throws Exception {
		CatalogueWindow.open();
	}

	/** The first structure of one part (type 0) or of several parts (type 1) from the start or the end */
	private static int firstOfType(int type, boolean fromEnd) {
		// The catalogue must hold an entry of the type; the loop has no other stop.
		int id = fromEnd ? StructureData.getEntryCount() - 1 : 0;
		while (StructureData.getAttribute(6, id) != type) {
			id += fromEnd ? -1 : 1;
		}
		return id;
	}

	/** Opens the card's menu, as a right click does, and clicks the entry with the message key */
	private static void choose(ItemBase card, String key) {
		ContextMenu menu = ItemBase.createMenu(card, new JPanel(), false);
		menu.show(MainFrame.getRightScroll(), 0, 0);
		menu.setVisible(false);
		List<MenuItem> items = new ArrayList<>();
		MainWindowTest.collect(menu, MenuItem.class, items);
		for (MenuItem item : items) {
			// Entries are matched by their localized text, so the key must exist in the loaded
			// message table.
			if (item.getText().equals(Messages.get(key))) {
				item.doClick();
				return;
			}
		}
		List<String> texts = new ArrayList<>();
		for (MenuItem item : items) {
			texts.add(item.getText());
		}
		// The error lists every entry's text to show what the menu held.
		throw new AssertionError("no menu entry " + key + " in " + texts);
	}

	private static List<String> textsOfTab(final int tab) throws Exception {
		final List<String> texts = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			// The tab is clicked first so its page is shown, because collectTexts skips hidden
			// components.
			MainFrame.tabButtons[tab].doClick();
			MainWindowTest.collectTexts(MainFrame.pages[tab], texts);
		});
		return texts;
	}

	@Test
	public void libraryAndFavouritesShowOnTheirPagesAfterAReload() throws Exception {
		final int single = firstOfType(0, false);
		final int collection = firstOfType(1, false);
		SwingUtilities.invokeAndWait(() -> {
			// The single structure goes to the favourites and the library, the collection only to
			// the library.
			choose(new ItemBase(single), "me.addFav");
			choose(new ItemBase(single), "me.addLib");
			choose(new TextItem(collection), "me.addLib");
		});
		// the stores are read back from their files in the mod folder
		Favorites.load();
		ProjectStore.load();
		String title = StructureData.captions.getRow(single);
		assertTrue(textsOfTab(2).contains(title));
		assertTrue(textsOfTab(5).contains(title));
		assertFalse(textsOfTab(5).contains(StructureData.captions.getRow(collection)));
		assertTrue(textsOfTab(6).contains(StructureData.captions.getRow(collection)));
		assertTrue(textsOfTab(7).contains(StructureData.getKey(new ItemBase(single).detail)));

		// a second click takes it out again
		SwingUtilities.invokeAndWait(() -> choose(new ItemBase(single), "me.remFav"));
		// Reloaded so the check reads the stored favourites, not only what is in memory.
		Favorites.load();
		assertFalse(textsOfTab(2).contains(title));
	}

	@Test
	public void choosingAPieceOpensThePlacementPageWithIt() throws Exception {
		final int collection = firstOfType(1, true);
		final TextItem card = new TextItem(collection);
		SwingUtilities.invokeAndWait(() -> {
			ContextMenu menu = ItemBase.createMenu(card, new JPanel(), false);
			List<MenuItem> items = new ArrayList<>();
			MainWindowTest.collect(menu, MenuItem.class, items);
			// the last entry is the last part of the collection, in the "add piece" sub menu
			items.get(items.size() - 1).doClick();
		});
		assertTrue(MainFrame.pages[1].isVisible());
		assertTrue(ProjectStore.hasStructure(card));
		final List<String> texts = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> MainWindowTest.collectTexts(MainFrame.pages[1], texts));
		// The form names the card's last tag, the part the last menu entry stood for.
		assertTrue(texts.toString(), texts.contains("Structure: " + card.getTagName(card.getTagCount() - 1)));
	}
}
