/*
 * Sends a button click to StateHistory.undo, which throws IllegalArgumentException when no earlier
 * entry exists.
 */
package history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UndoListener implements ActionListener {
	final StateHistory history;

	UndoListener(StateHistory history) {
		this.history = history;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		history.undo();
	}
}
