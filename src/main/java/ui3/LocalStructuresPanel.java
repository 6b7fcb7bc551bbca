/*
 * Paged item panel tied to page 8. On resize, page 8's frame and the right scroll's content get
 * the given width and the height plus 320.
 */
package ui3;

import java.awt.Dimension;

import app.browse.ItemPagedPanel;
import app.layout.ComponentBounds;
import ui2.ScrollPanel;

final class LocalStructuresPanel extends ItemPagedPanel {
	LocalStructuresPanel(ComponentBounds binding, ScrollPanel parent, String key, boolean floating) {
		super(binding, parent, key, floating);
	}

	@Override
	public void resizeTo(int width, int height) {
		// For example, 600x400 becomes 600x720.
		Dimension size = new Dimension(width, height + 320);
		MainFrame.pages[8].setFrameSize(size);
		MainFrame.rightScroll.setContentSize(size);
	}

	@Override
	public int getViewType() {
		return 0;
	}
}
