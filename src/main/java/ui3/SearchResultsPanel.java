/*
 * Paged results panel tied to page 9. On resize, it ignores the given width and uses the menu
 * width instead. Its view type is the current sort filter index.
 */
package ui3;

import java.awt.Dimension;

import app.browse.PagedPanel;
import app.layout.ComponentBounds;
import ui2.ScrollPanel;

final class SearchResultsPanel extends PagedPanel {
	SearchResultsPanel(ComponentBounds binding, ScrollPanel parent, String key, boolean floating) {
		super(binding, parent, key, floating);
	}

	@Override
	public void resizeTo(int width, int height) {
		// The extra height depends on the side panel: a height of 500 becomes 805 when it is
		// visible and 715 when it is not.
		Dimension size = new Dimension(MainFrame.menuWidth, height + (MainFrame.sideVisible ? 305 : 215));
		MainFrame.rightScroll.setContentSize(size);
		MainFrame.pages[9].setFrameSize(size);
	}

	@Override
	public int getViewType() {
		return MainFrame.filterSortCounter.getIndex();
	}
}
