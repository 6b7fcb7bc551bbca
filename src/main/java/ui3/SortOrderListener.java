/*
 * Sets descending order when the order list's first entry is selected and ascending otherwise,
 * then reports the filter change.
 */
package ui3;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

final class SortOrderListener implements ItemStateListener {
	@Override
	public void onItemChanged(ItemEvent event) {
		MainFrame.sortDescending.setAll(MainFrame.orderList.getSelectedIndex() == 0);
		MainFrame.onFilterChanged();
	}
}
