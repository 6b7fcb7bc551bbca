package history;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.layout.ComponentBounds;
import app.ui.AutoCheckBox;
import app.ui.AutoSlider;
import ui2.BaseFrame;

/**
 * A frame's widgets are recorded by StateHistory and brought back by undo and redo.
 */
public class WindowHistoryTest {

	@Test
	public void frameStateIsUndoneAndRedone() {
		BaseFrame frame = new BaseFrame(400, 300, false) {
			@Override
			public void setup(BaseFrame parent) {
			}
		};
		AutoCheckBox box = new AutoCheckBox(ComponentBounds.create(frame, "[[p,[[p"), null);
		AutoSlider slider = new AutoSlider(ComponentBounds.create(frame, "[[200,[[<40>40"), 25, 0, 100, null);
		StateHistory history = new StateHistory(frame, true);

		history.pushState();
		box.setSelected(true);
		slider.setValue(75);

		// at the live end the current view is committed first, then the pushed state comes back
		history.undo();
		assertEquals(false, box.isSelected());
		assertEquals(25, slider.getValue());

		history.redo();
		assertEquals(true, box.isSelected());
		assertEquals(75, slider.getValue());
		frame.dispose();
	}
}
