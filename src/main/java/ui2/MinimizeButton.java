/*
 * Title-bar button that paints its own background and a minimize mark, then lets StyledButton
 * paint on top. The background is the title bar colour, darkened once on rollover and twice while
 * pressed.
 */
package ui2;

import app.swing.StyledButton;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import app.theme.Theme;

class MinimizeButton extends StyledButton {

	// --------------------------------------------------------------------------
	final InternalWindow window;

	// --------------------------------------------------------------------------
	MinimizeButton(InternalWindow window, ActionListener action) {
		super(action);
		this.window = window;
	}

	// --------------------------------------------------------------------------
	@Override
	protected void paintComponent(Graphics gr) {
		if (getModel().isPressed()) {
			gr.setColor(Theme.titleBarColor().darker().darker());
		} else if (getModel().isRollover()) {
			gr.setColor(Theme.titleBarColor().darker());
		} else {
			gr.setColor(Theme.titleBarColor());
		}
		gr.fillRect(0, 0, getWidth(), getHeight());
		// Centres a 10-pixel horizontal line. For example, a 20x20 button gives x0 = 5 and y0 = 9,
		// so the line runs from (5, 10) to (15, 10).
		int x0 = (getWidth() - 10) / 2;
		int y0 = (getHeight() - 1) / 2;
		paintMark(gr, x0, y0);
		super.paintComponent(gr);
	}

	// --------------------------------------------------------------------------
	protected void paintMark(Graphics gr, int x0, int y0) {
		gr.setColor(Color.BLACK);
		gr.drawLine(x0, y0 + 1, x0 + 10, y0 + 1);
	}

}
