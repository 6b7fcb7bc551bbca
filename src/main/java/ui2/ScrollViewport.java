package ui2;

import java.awt.Rectangle;

import javax.swing.JViewport;

/**
 * Viewport that follows requests to scroll a child into view only while its panel's auto scroll
 * is on.
 */
class ScrollViewport extends JViewport {

	// --------------------------------------------------------------------------
	final ScrollPanel panel;

	// --------------------------------------------------------------------------
	ScrollViewport(ScrollPanel panel) {
		this.panel = panel;
	}

	// --------------------------------------------------------------------------
	@Override
	public void scrollRectToVisible(Rectangle rect) {
		// Read on every request, so switching autoScroll takes effect at once. Ignored requests
		// are not replayed.
		if (panel.autoScroll) {
			super.scrollRectToVisible(rect);
		}
	}

}
