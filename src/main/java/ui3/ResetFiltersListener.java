/*
 * Action that calls MainFrame.resetFilters and does nothing else.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetFiltersListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame.resetFilters();
	}
}
