/*
 * Paged panel for one page slot, chosen by index. On resize, that page's frame and the right
 * scroll's content both get the given width and the height plus 100.
 */
package ui3;

import java.awt.Dimension;

import app.browse.PagedPanel;
import app.layout.ComponentBounds;
import ui2.ScrollPanel;

final class IndexedPanel extends PagedPanel {
	final int index;
	IndexedPanel(ComponentBounds binding, ScrollPanel parent, String key, boolean floating, int index) {
		super(binding, parent, key, floating);
		this.index = index;
	}

	@Override
	public void resizeTo(int width, int height) {
		// For example, 600x400 becomes 600x500 for both.
		Dimension size = new Dimension(width, height + 100);
		MainFrame.pages[index].setFrameSize(size);
		MainFrame.rightScroll.setContentSize(size);
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
