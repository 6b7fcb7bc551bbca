package ui3;

import app.browse.PagedPanel;
import app.layout.ComponentBounds;
import java.awt.Dimension;
import ui2.ScrollPanel;

/**
 * The structures of a creator, listed below the creator's data on page 11.
 */
final class CreationPagedPanel extends PagedPanel {
	CreationPagedPanel(ComponentBounds binding, ScrollPanel parent, String key, boolean floating) {
		super(binding, parent, key, floating);
	}

	@Override
	public void resizeTo(int width, int height) {
		// The creator's data above the list takes about 560 pixels; the page ends 50 below the list.
		Dimension size = new Dimension(width, height + 610);
		// Page and scroll content get the same size, so the scroll range matches the page. E.g.
		// height 900 becomes 1510.
		MainFrame.pages[11].setFrameSize(size);
		MainFrame.rightScroll.setContentSize(size);
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
