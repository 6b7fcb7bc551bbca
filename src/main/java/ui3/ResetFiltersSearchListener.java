/*
 * On each action, resets the filters and then calls onFilterChanged, in that order.
 */
package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetFiltersSearchListener implements ActionListener {
	@Override
	public void actionPerformed(ActionEvent event) {
		MainFrame.resetFilters();
		MainFrame.onFilterChanged();
	}
}
