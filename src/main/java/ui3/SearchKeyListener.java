/*
 * On Enter, copies the search field's text into the shared query and runs the search.
 */
package ui3;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SearchKeyListener extends KeyAdapter {
	@Override
	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			MainFrame.query = MainFrame.searchField.getText();
			MainFrame.runSearch();
		}
	}
}
