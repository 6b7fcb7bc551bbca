/*
 * Callback that shows the stored browse item in the main frame when invoked.
 */
package ui3;

import app.browse.ItemBase;
import app.action.Callback;

final class ProjectCallback implements Callback {

	final ItemBase project;

	ProjectCallback(final ItemBase item) {
		this.project = item;
	}

	@Override
	public void invoke() {
		MainFrame.showItem(project);
	}
}
