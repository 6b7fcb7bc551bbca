/*
 * Drives the single catalogue window through MainFrame's static tab buttons, pages and search
 * fields, and checks which page shows and what texts result page 9 holds. Actions run on the event
 * thread through invokeAndWait, so they finish before the test thread asserts. All tests share the
 * window's static state, so one test's search can still be showing in another.
 */
package ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import app.ui.DropdownBox;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;
import lang.Messages;

/**
 * The real window: its tabs and the search from the header field.
 */
public class MainWindowTest {

	@BeforeClass
	public static void openWindow() throws Exception {
		CatalogueWindow.open();
	}

	@Test
	public void eachTabShowsItsPage() throws Exception {
		for (int i = 0; i < MainFrame.TAB_KEYS.length; i++) {
			final int tab = i;
			SwingUtilities.invokeAndWait(() -> MainFrame.tabButtons[tab].doClick());
			// the first tab shows the results again once a search has run
			int shown = i == 0 && MainFrame.pages[9].isVisible() ? 9 : i;
			for (int k = 0; k < MainFrame.pages.length; k++) {
				assertEquals("page " + k + " after tab " + i, k == shown, MainFrame.pages[k].isVisible());
			}
			// page 4 is built by an init that only prints
			assertEquals("page " + i + " built", i != 4, MainFrame.pages[i].getComponentCount() > 0);
		}
	}

	@Test
	public void aSearchFromTheFieldFillsTheResultCards() throws Exception {
		final String title = StructureData.captions.getRow(0);
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.searchFieldCopy.setText(title);
			// Sends a KEY_PRESSED Enter with no modifiers straight to the field's listeners, as a
			// typed Enter would arrive.
			MainFrame.searchFieldCopy.dispatchEvent(new KeyEvent(MainFrame.searchFieldCopy, KeyEvent.KEY_PRESSED,
					System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
		final List<String> texts = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> collectTexts(MainFrame.pages[9], texts));
		assertTrue(MainFrame.pages[9].isVisible());
		assertEquals(title, MainFrame.searchField.getText());
		assertTrue(texts.toString(), texts.contains(title));
	}

	@Test
	public void aTagSearchShowsTheTagInTheFields() throws Exception {
		// The tag is the first piece of the first groups row, cut at the U+FFFC separator.
		final String tag = StructureData.groups.getRow(0).split("\ufffc")[0];
		SwingUtilities.invokeAndWait(() -> MainFrame.searchFor(tag));
		final List<String> texts = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> collectTexts(MainFrame.pages[9], texts));
		assertEquals(tag, MainFrame.searchField.getText());
		assertEquals(tag, MainFrame.searchFieldCopy.getText());
		// Expects the first caption among the results, so the first tag must belong to the first
		// caption row.
		assertTrue(texts.toString(), texts.contains(StructureData.captions.getRow(0)));
	}

	/**
	 * The texts of the visible text components under c.
	 */
	static void collectTexts(Container c, List<String> texts) {
		// An invisible child is skipped along with its whole subtree, and texts are added depth
		// first in component order.
		for (Component child : c.getComponents()) {
			if (!child.isVisible()) {
				continue;
			}
			if (child instanceof JTextComponent) {
				texts.add(((JTextComponent) child).getText());
			}
			if (child instanceof Container) {
				collectTexts((Container) child, texts);
			}
		}
	}

	@Test
	public void theSidePanelFiltersSearchAgain() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.query = StructureData.captions.getRow(0);
			MainFrame.runSearch();
			// sorts by blocks on the advanced search page, then "advanced search"
			MainFrame.selectPage(10);
			List<DropdownBox> boxes = new ArrayList<>();
			collect(MainFrame.pages[10], DropdownBox.class, boxes);
			// Index 3 counts dropdowns in collect's depth-first order on page 10, so adding a
			// dropdown before it shifts which box this sets.
			boxes.get(3).setSelectedIndex(1);
			findButton(MainFrame.pages[10], "bu.advSearch").doClick();
		});
		assertTrue(MainFrame.pages[9].isVisible());
		assertTrue(MainFrame.sidePanel.isVisible());
		assertEquals(1, MainFrame.sortList.getSelectedIndex());
		// Keeps the statsSource reference, and assertNotSame then checks for a new object by
		// identity, not by equals.
		final Object before = stats();
		// sorts by area in the side panel
		SwingUtilities.invokeAndWait(() -> MainFrame.sortList.setSelectedIndex(2));
		assertEquals(2, MainFrame.filterSortCounter.getIndex());
		assertNotSame("a new search ran", before, stats());
	}

	private static Object stats() throws Exception {
		Field f = MainFrame.class.getDeclaredField("statsSource");
		f.setAccessible(true);
		return f.get(null);
	}

	/**
	 * Unlike collectTexts, this includes invisible components, and it reaches a JMenu's items
	 * through its popup menu rather than its own children.
	 */
	static <T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof JMenu) {
				collect(((JMenu) child).getPopupMenu(), type, found);
			} else if (child instanceof Container) {
				collect((Container) child, type, found);
			}
		}
	}

	/**
	 * Matches the button text against Messages.get(key), so the match follows the current
	 * language, and returns the first match depth first, or null.
	 */
	static LabelButton findButton(Container c, String key) {
		String text = Messages.get(key);
		for (Component child : c.getComponents()) {
			if (child instanceof LabelButton && text.equals(((LabelButton) child).getText())) {
				return (LabelButton) child;
			}
			if (child instanceof Container) {
				LabelButton b = findButton((Container) child, key);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
