package ui3;

import app.browse.EntryItem;
import app.browse.ItemBase;
import app.theme.Theme;
import app.ui.AutoButton;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The creator link on a structure's page: the hover font while the mouse is over it; a press
 * opens the creator.
 */
final class EntryLinkListener extends MouseAdapter {
	final AutoButton label;
	final ItemBase entry;

	EntryLinkListener(final AutoButton label, final ItemBase entry) {
		this.label = label;
		this.entry = entry;
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		label.setFont(PageResources.HOVER_FONT);
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		// Restores the theme font, not whatever font the label had before.
		label.setFont(Theme.font());
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		// Opens on press and makes a new EntryItem for each press.
		MainFrame.showItem(new EntryItem(entry.detail));
	}
}
