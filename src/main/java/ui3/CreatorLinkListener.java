/*
 * Mouse listener for a link label: hovering sets the hover font, leaving restores the theme link
 * font, and a press opens the browse entry for the stored project's id.
 */
package ui3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.browse.EntryItem;
import app.schematic.Project;
import app.theme.Theme;
import app.ui.AutoButton;

final class CreatorLinkListener extends MouseAdapter {

	final AutoButton label;
	final Project creator;

	CreatorLinkListener(final AutoButton t, final Project usr) {
		this.label = t;
		this.creator = usr;
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		label.setFont(PageResources.HOVER_FONT);
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		label.setFont(Theme.getLinkFont());
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		MainFrame.showItem(new EntryItem(creator.getId()));
	}
}
