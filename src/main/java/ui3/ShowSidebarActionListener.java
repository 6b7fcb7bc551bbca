/*
 * Marks the side panel visible, reruns the search, and then refreshes the size of the results
 * view.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowSidebarActionListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame.sideVisible = true;
		MainFrame.runSearch();
		MainFrame.resultsView.refreshSize();
	}
}
