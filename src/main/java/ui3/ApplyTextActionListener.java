/*
 * Copies the search field's text into the shared query, then runs the search.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyTextActionListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame.query = MainFrame.searchField.getText();
		MainFrame.runSearch();
	}
}
