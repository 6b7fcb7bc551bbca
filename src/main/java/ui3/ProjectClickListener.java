/*
 * Action listener that shows its stored browse item in the main frame; the structure panel uses it
 * for the thumbnail.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.browse.ItemBase;

final class ProjectClickListener implements ActionListener {

	final ItemBase project;

	ProjectClickListener(final ItemBase project) {
		this.project = project;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		MainFrame.showItem(project);
	}
}
