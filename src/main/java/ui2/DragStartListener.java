/*
 * Records where the mouse was pressed on an internal window's title label, relative to that label,
 * in the window's package-private dragStart field. InternalWindow registers it on the title label
 * alongside a motion listener.
 */
package ui2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DragStartListener extends MouseAdapter {

	// --------------------------------------------------------------------------
	final InternalWindow window;

	// --------------------------------------------------------------------------
	DragStartListener(InternalWindow window) {
		this.window = window;
	}

	// --------------------------------------------------------------------------
	@Override
	public void mousePressed(MouseEvent e) {
		window.dragStart = e.getPoint();
	}

}
