package ui3;

import app.browse.ItemBase;
import events.ClickCallback;

/**
 * Opens the project when the title label is clicked.
 */
final class ProjectCallback implements ClickCallback {

	final ItemBase project;

	ProjectCallback(final ItemBase item) {
		this.project = item;
	}

	@Override
	public void onClick() {
		MainFrame.addItem(project);
	}
}
