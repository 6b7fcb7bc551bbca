/*
 * Callback that, when invoked, shows the browse entry for the stored project's id in the main
 * frame.
 */
package ui3;

import app.browse.EntryItem;
import app.schematic.Project;
import app.action.Callback;

final class CreatorCallback implements Callback {

	final Project creator;

	CreatorCallback(final Project usr) {
		this.creator = usr;
	}

	@Override
	public void invoke() {
		MainFrame.showItem(new EntryItem(creator.getId()));
	}
}
