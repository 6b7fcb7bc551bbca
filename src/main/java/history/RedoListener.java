/*
 * Sends a button click to StateHistory.redo, which throws IllegalArgumentException when no later
 * entry exists.
 */
package history;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RedoListener implements ActionListener {
	final StateHistory history;

	RedoListener(StateHistory history) {
		this.history = history;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		history.redo();
	}
}
