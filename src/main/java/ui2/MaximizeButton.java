package ui2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;

/**
 * Title bar button that maximises its window; paints like MinimizeButton, with a square.
 */
class MaximizeButton extends MinimizeButton {

	// --------------------------------------------------------------------------
	MaximizeButton(InternalWindow window, ActionListener action) {
		super(window, action);
	}

	// --------------------------------------------------------------------------
	@Override
	protected void paintMark(Graphics gr, int x0, int y0) {
		gr.setColor(Color.BLACK);
		// drawRect covers 11 by 11 pixels, the same box CloseButton's X spans.
		gr.drawRect(x0, y0 - 4, 10, 10);
	}

}
