/*
 * Stores the block list's selected index in its filter counter, then reports the filter change.
 */
package ui3;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

final class BlockFilterListener implements ItemStateListener {
	@Override
	public void onItemChanged(ItemEvent event) {
		MainFrame.filterBlkCounter.setIndex(MainFrame.blockList.getSelectedIndex());
		MainFrame.onFilterChanged();
	}
}
