package ui3;

import app.browse.EntryItem;
import app.schematic.Project;
import events.ClickCallback;

/**
 * Opens an entry for the creator's id on each click.
 */
final class CreatorCallback implements ClickCallback {

	final Project creator;

	CreatorCallback(final Project usr) {
		this.creator = usr;
	}

	@Override
	public void onClick() {
		MainFrame.addItem(new EntryItem(creator.getId()));
	}
}
