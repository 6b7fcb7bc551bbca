/*
 * Brightens a label's text color while the pointer is over it, and restores the plain theme text
 * color when the pointer leaves.
 */
package ui3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.theme.Theme;
import app.ui.LabelButton;

final class HoverColorListener extends MouseAdapter {
	final LabelButton label;

	HoverColorListener(LabelButton label) {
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
}
