/*
 * Saves a BaseFrame's window configuration when the frame is closing and again once it has closed,
 * so the state is stored on whichever of the two events the close operation fires.
 */
package ui2;

import app.ui2.WindowStateStore;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

	// --------------------------------------------------------------------------
	final WindowStateStore config;
	final BaseFrame parent;

	// --------------------------------------------------------------------------
	WindowCloseListener(BaseFrame parent, WindowStateStore config) {
		this.parent = parent;
		this.config = config;
	}

	// --------------------------------------------------------------------------
	@Override
	public void windowClosing(WindowEvent e) {
		config.save();
	}

	@Override
	public void windowClosed(WindowEvent e) {
		config.save();
	}
}
