/*
 * Builds a frame with a checkbox and a slider, wraps it in a StateHistory, and checks that
 * pushState, undo and redo move the widgets between recorded states. This also holds after a new
 * step branches from an undone view. It then checks that save and load bring back the last state
 * in both storage modes.
 */
package history;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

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
		BaseFrame frame = frame();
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

	@Test
	public void stepAfterAnUndoIsUndoneAndRedoneToo() {
		BaseFrame frame = frame();
		AutoSlider slider = new AutoSlider(ComponentBounds.create(frame, "[[200,[[<40>40"), 25, 0, 100, null);
		StateHistory history = new StateHistory(frame, true);

		history.pushState();
		slider.setValue(50);
		// Undo takes the slider back to 25; the next push starts a new step from there.
		history.undo();
		// a new step from the undone view
		history.pushState();
		slider.setValue(70);

		// Undo lands on 25 and redo on 70, so the old step to 50 no longer comes back.
		history.undo();
		assertEquals(25, slider.getValue());
		history.redo();
		assertEquals(70, slider.getValue());
		frame.dispose();
	}

	@Test
	public void historySavedAfterTwoStepsIsLoadedBack() throws Exception {
		// user.home is set to a new, empty temp folder before the histories are made, so anything
		// written under the home folder goes there.
		System.setProperty("user.home", Files.createTempDirectory("ism-home").toString());
		BaseFrame frame = frame();
		AutoSlider slider = new AutoSlider(ComponentBounds.create(frame, "[[200,[[<40>40"), 25, 0, 100, null);
		for (int mode : new int[] { HistoryConstants.MODE_SAVE_CURRENT, HistoryConstants.MODE_SAVE_HISTORY }) {
			StateHistory history = new StateHistory(frame, true, "steps" + mode, mode);
			slider.setValue(25);
			history.pushState();
			slider.setValue(50);
			history.pushState();
			history.save();

			// The slider is moved away so that load, on a new history with the same name and mode,
			// has to set it back to the 50 of the last push.
			slider.setValue(0);
			new StateHistory(frame, true, "steps" + mode, mode).load();
			assertEquals("mode " + mode, 50, slider.getValue());
		}
		frame.dispose();
	}

	private static BaseFrame frame() {
		return new BaseFrame(400, 300, false) {
			@Override
			public void setup(BaseFrame parent) {
			}
		};
	}
}
