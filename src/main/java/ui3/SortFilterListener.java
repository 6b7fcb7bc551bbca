/*
 * Stores the sort list's selected index in its filter counter, then reports the filter change.
 */
package ui3;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

final class SortFilterListener implements ItemStateListener {
	@Override
	public void onItemChanged(ItemEvent event) {
		MainFrame.filterSortCounter.setIndex(MainFrame.sortList.getSelectedIndex());
		MainFrame.onFilterChanged();
	}
}
