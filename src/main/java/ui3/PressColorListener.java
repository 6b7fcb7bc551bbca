/*
 * Gives a label three text colors: the brightened theme color on hover, the theme pressed color
 * while the button is held, and the plain theme color on exit or release. Release sets the plain
 * color even if the pointer is still over the label.
 */
package ui3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.theme.Theme;
import app.ui.LabelButton;

final class PressColorListener extends MouseAdapter {
	final LabelButton label;

	PressColorListener(LabelButton label) {
		this.label = label;
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		label.setForeground(Theme.getTextColor().brighter());
	}

	@Override
	public void mouseExited(MouseEvent event) {
		label.setForeground(Theme.getTextColor());
	}

	@Override
	public void mousePressed(MouseEvent event) {
		label.setForeground(Theme.getPressedColor());
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		label.setForeground(Theme.getTextColor());
	}
}
