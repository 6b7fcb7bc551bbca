package ui2;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JFrame;

/**
 * Moves the window with the mouse while the title label is dragged, keeping the point pressed
 * (InternalWindow.dragStart) under the mouse.
 */
class DragMotionListener extends MouseMotionAdapter {

	// --------------------------------------------------------------------------
	final InternalWindow window;

	// --------------------------------------------------------------------------
	DragMotionListener(InternalWindow window, JFrame frame) {
		// The press must set dragStart before any drag. E.g. window at (100,50), pressed at
		// (20,5), mouse at (30,8): the window moves to (110,53).
		this.window = window;
	}

	// --------------------------------------------------------------------------
	@Override
	public void mouseDragged(MouseEvent e) {
		// Coordinates are relative to the title label, which sits at the window's origin.
		window.setLocation(window.getX() + e.getX() - window.dragStart.x,
				window.getY() + e.getY() - window.dragStart.y);
	}

}
