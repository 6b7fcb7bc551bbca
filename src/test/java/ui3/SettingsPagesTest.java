/*
 * Changes controls found by their position on settings page 3 and advanced search page 10, then
 * checks the Settings values and MainFrame fields they drive and that the reset buttons restore
 * them. Each change runs inside invokeAndWait, so listeners have finished before the asserts. Both
 * tests write the shared resQuan setting, and each asserts only after its own writes.
 */
package ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import app.paste.StandIn;
import app.ui.AutoCheckBox;
import app.ui.AutoRadioButton;
import app.ui.AutoSlider;
import app.ui.DropdownBox;
import app.ui.TextLabel;
import settings.Settings;

/**
 * The settings page (tab 3) and the advanced search page (page 10): each control shows and
 * changes its setting, and the reset buttons bring the defaults back.
 */
public class SettingsPagesTest {

	@BeforeClass
	public static void openWindow() throws Exception {
		StandIn.start();
	}

	/**
	 * Walks the page afresh on every call, and index counts in collect's depth-first order,
	 * invisible controls included.
	 */
	private static <T> T nth(int page, Class<T> type, int index) {
		List<T> found = new ArrayList<>();
		MainWindowTest.collect(MainFrame.pages[page], type, found);
		return found.get(index);
	}

	@Test
	public void settingsPageControlsAndDefaults() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.tabButtons[3].doClick();
			nth(3, AutoSlider.class, 0).setValue(100);
			// quick placing never: the block limit cannot be edited
			nth(3, DropdownBox.class, 3).setSelectedIndex(2);
			// One click toggles the box; its default is checked, as the assert after the reset
			// shows, so this clears flattenArea.
			nth(3, AutoCheckBox.class, 1).doClick();
		});
		assertEquals(100, Settings.getInt("resQuan"));
		assertEquals("qNever", Settings.getString("placeQuickly"));
		assertFalse(nth(3, TextLabel.class, 0).isEnabled());
		assertFalse(Settings.getBoolean("flattenArea"));

		SwingUtilities.invokeAndWait(() -> MainWindowTest.findButton(MainFrame.pages[3], "bu.defSet").doClick());
		// The defaults button restores both the setting and the slider showing it.
		assertEquals(25, Settings.getInt("resQuan"));
		assertEquals(25, nth(3, AutoSlider.class, 0).getValue());
		assertEquals("auto", Settings.getString("placeQuickly"));
		assertTrue(nth(3, TextLabel.class, 0).isEnabled());
		assertTrue(nth(3, AutoCheckBox.class, 1).isSelected());
	}

	@Test
	public void advancedSearchPageControlsAndReset() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MainFrame.selectPage(10);
			nth(10, AutoSlider.class, 0).setValue(100);
			nth(10, DropdownBox.class, 0).setSelectedIndex(1);
			nth(10, AutoRadioButton.class, 1).doClick();
		});
		// This slider writes the same resQuan setting as the one on page 3.
		assertEquals(100, Settings.getInt("resQuan"));
		assertEquals(1, MainFrame.filterSourceCounter.getIndex());
		// Radio 1 clears sortDescending, and the reset selects radio 0 again.
		assertFalse(MainFrame.sortDescending.isSelected());
		// a change of the setting elsewhere shows on the slider
		SwingUtilities.invokeAndWait(() -> Settings.setInt("resQuan", 75));
		assertEquals(75, nth(10, AutoSlider.class, 0).getValue());

		SwingUtilities.invokeAndWait(() -> MainWindowTest.findButton(MainFrame.pages[10], "bu.resetSet").doClick());
		assertEquals(25, nth(10, AutoSlider.class, 0).getValue());
		assertEquals(0, nth(10, DropdownBox.class, 0).getSelectedIndex());
		assertTrue(MainFrame.sortDescending.isSelected());
		assertTrue(nth(10, AutoRadioButton.class, 0).isSelected());
	}
}
