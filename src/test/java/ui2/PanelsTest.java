/*
 * Checks a GridPanel whose preferred height grows by one row height for each row of items, and a
 * ScrollPanel whose bars follow setContentSize and the arrow-key actions it binds.
 */
package ui2;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

import app.layout.ComponentBounds;
import app.ui.LabelButton;

public class PanelsTest {

	private static BaseFrame frame(boolean visible) {
		return new BaseFrame(500, 400, visible) {
			@Override
			public void setup(BaseFrame parent) {
			}
		};
	}

	@Test
	public void gridPanelFollowsItsItems() {
		BaseFrame frame = frame(false);
		// Two columns with 40-pixel rows: one item makes one row (40), and three items make two
		// rows (80).
		GridPanel grid = new GridPanel(ComponentBounds.create(frame, "[[<>400,[[<>300"), 2, 40, true);
		// no items yet: nothing to place
		grid.setBounds(0, 0, 400, 300);

		new LabelButton(ComponentBounds.create(grid, "[[p,[[p"), null);
		assertEquals(40, grid.getBinding().getHeightPref());
		new LabelButton(ComponentBounds.create(grid, "[[p,[[p"), null);
		new LabelButton(ComponentBounds.create(grid, "[[p,[[p"), null);
		assertEquals(80, grid.getBinding().getHeightPref());
		frame.dispose();
	}

	@Test
	public void contentSizeAndArrowKeysMoveTheBars() throws Exception {
		// The visible frame is built and driven on the event thread, and invokeAndWait passes a
		// failed assertion back to the test thread.
		SwingUtilities.invokeAndWait(() -> {
			BaseFrame frame = frame(true);
			ScrollPanel scroll = ScrollPanel.create(frame, 300, 300);
			frame.clearItems();
			scroll.setContentSize(2000, 3000);
			assertEquals(3000, scroll.getVerticalScrollBar().getMaximum());
			assertEquals(2000, scroll.getHorizontalScrollBar().getMaximum());

			// Each press moves a bar by 40: down, down, up leaves 40; right gives 40; left returns
			// to 0.
			press(scroll, KeyEvent.VK_DOWN);
			press(scroll, KeyEvent.VK_DOWN);
			press(scroll, KeyEvent.VK_UP);
			press(scroll, KeyEvent.VK_RIGHT);
			assertEquals(40, scroll.getVerticalScrollBar().getValue());
			assertEquals(40, scroll.getHorizontalScrollBar().getValue());
			press(scroll, KeyEvent.VK_LEFT);
			assertEquals(0, scroll.getHorizontalScrollBar().getValue());
			frame.dispose();
		});
	}

	private static void press(ScrollPanel scroll, int key) {
		// Looks up the action bound to the key in the window-focused input map and runs it
		// directly, so no real key event or focus is needed.
		Object name = scroll.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(key, 0));
		scroll.getActionMap().get(name).actionPerformed(null);
	}
}
