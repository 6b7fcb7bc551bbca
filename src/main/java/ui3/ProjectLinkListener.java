/*
 * Mouse listener for a link label: hovering sets the hover font, leaving restores the theme link
 * font, and a press shows the stored browse item, not an entry built from an id.
 */
package ui3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.browse.ItemBase;
import app.theme.Theme;
import app.ui.AutoButton;

final class ProjectLinkListener extends MouseAdapter {

	final AutoButton label;
	final ItemBase project;

	ProjectLinkListener(final AutoButton t, final ItemBase project) {
		this.label = t;
		this.project = project;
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
		MainFrame.showItem(project);
	}
}
