/*
 * Replaces the blueprint with a dynamic proxy that records placeAt's arguments, fills the
 * placement form's static fields on the event thread, fires PlaceListener once and checks the
 * recorded arguments in order.
 */
package ui3;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import app.blockstate.Blueprint;
import app.browse.ItemBase;
import app.layout.ComponentBounds;
import app.schematic.ProjectStore;
import app.ui.AutoCheckBox;

/**
 * The placement form (tab 1) hands its fields to the blueprint in placeAt's order.
 */
public class PlaceFormTest {

	@BeforeClass
	public static void openWindow() throws Exception {
		CatalogueWindow.open();
	}

	@Test
	public void placeGetsThePositionThenTheDirection() throws Exception {
		// A one-element array, since the proxy lambda cannot assign a captured local.
		final Object[][] call = new Object[1][];
		final Blueprint recorder = (Blueprint) Proxy.newProxyInstance(Blueprint.class.getClassLoader(),
				new Class<?>[] { Blueprint.class }, (proxy, method, args) -> {
					if (method.getName().equals("placeAt")) {
						call[0] = args;
					}
					return null;
				});
		SwingUtilities.invokeAndWait(() -> {
			// choosing a structure for placing opens the form
			ProjectStore.addPieceToStructure(new ItemBase(1));
			ProgressManager.posX.setText("5");
			ProgressManager.posY.setText("64");
			ProgressManager.posZ.setText("-7");
			ProgressManager.directionBox.setSelectedIndex(3);
			AutoCheckBox flatten = new AutoCheckBox(ComponentBounds.create(MainFrame.pages[1], "||p,||p"), false, null);
			new PlaceListener(recorder, flatten).actionPerformed(null);
		});
		// The text fields' strings arrive parsed as boxed ints, the direction index arrives
		// unchanged and the unchecked flatten box arrives as false; call[0] stays null if placeAt
		// never ran.
		assertArrayEquals(new Object[] { 5, 64, -7, 3, false }, call[0]);
	}
}
