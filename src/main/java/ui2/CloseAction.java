/*
 * Action listener that disposes the internal window it was given when it fires. InternalWindow
 * attaches it to its close button.
 */
package ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {

	// --------------------------------------------------------------------------
	final InternalWindow window;

	// --------------------------------------------------------------------------
	CloseAction(InternalWindow window) {
		this.window = window;
	}

	// --------------------------------------------------------------------------
	@Override
	public void actionPerformed(ActionEvent e) {
		// InternalWindow.dispose() only delegates to JInternalFrame.
		window.dispose();
	}

}
