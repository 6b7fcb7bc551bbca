package ui2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;

/**
 * Title bar button that closes its window; paints like MinimizeButton, with an X.
 */
class CloseButton extends MinimizeButton {

	// --------------------------------------------------------------------------
	CloseButton(InternalWindow window, ActionListener action) {
		super(window, action);
	}

	// --------------------------------------------------------------------------
	@Override
	protected void paintMark(Graphics gr, int x0, int y0) {
		// Two diagonals of the box MaximizeButton draws, from (x0, y0-4) to (x0+10, y0+6); they
		// cross at (x0+5, y0+1).
		gr.setColor(Color.BLACK);
		gr.drawLine(x0, y0 - 4, x0 + 10, y0 + 6);
		gr.drawLine(x0, y0 + 6, x0 + 10, y0 - 4);
	}

}
