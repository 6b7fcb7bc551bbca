/*
 * Sets the shared filter counter to this listener's fixed index and reruns the search, but skips
 * both when that index is already selected.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SetIndexActionListener implements ActionListener {
	final int index;
	SetIndexActionListener(int index) {
		this.index = index;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int previous = MainFrame.filterCounter.getIndex();
		if (previous != index) {
			MainFrame.filterCounter.setIndex(index);
			MainFrame.runSearch();
		}
	}
}
