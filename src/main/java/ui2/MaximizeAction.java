package ui2;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Maximise button action: the window fills its parent, and the next click puts it back where it
 * was.
 */
class MaximizeAction implements ActionListener {

	// --------------------------------------------------------------------------
	final InternalWindow window;
	private Rectangle restored;

	// --------------------------------------------------------------------------
	MaximizeAction(InternalWindow window) {
		this.window = window;
	}

	// --------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e) {
		// Null means not maximised. A move made while maximised is lost on restore.
		if (restored == null) {
			restored = window.getBounds();
			// Fills the parent from (0, 0), using the parent's size at the click; later parent
			// resizes are not followed.
			window.setBounds(0, 0, window.getParent().getWidth(), window.getParent().getHeight());
		} else {
			window.setBounds(restored.x, restored.y, restored.width, restored.height);
			restored = null;
		}
	}

}
