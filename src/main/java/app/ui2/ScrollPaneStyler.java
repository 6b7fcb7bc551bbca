/*
 * Restyles a scroll pane with no border, non-opaque bars painted by ThinScrollBarUI and the
 * overlay layout. It also provides the overflow checks that layout uses to decide whether a bar
 * should leave room for the other.
 */
package app.ui2;

import java.awt.Rectangle;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class ScrollPaneStyler {
	public static void styleScrollPane(JScrollPane parent) {
		parent.setBorder(null);
		JScrollBar verticalBar = parent.getVerticalScrollBar();
		verticalBar.setOpaque(false);
		verticalBar.setUI(new ThinScrollBarUI(parent));
		JScrollBar horizontalBar = parent.getHorizontalScrollBar();
		horizontalBar.setOpaque(false);
		horizontalBar.setUI(new ThinScrollBarUI(parent));
		parent.setLayout(new OverlayScrollPaneLayout());
		// Z-order 0 paints on top, so both bars draw over the viewport, which is placed last at 2;
		// under the overlay layout they share the same space.
		parent.setComponentZOrder(parent.getVerticalScrollBar(), 0);
		parent.setComponentZOrder(parent.getHorizontalScrollBar(), 1);
		parent.setComponentZOrder(parent.getViewport(), 2);
	}

	static boolean canScrollVertically(JViewport viewport) {
		Rectangle view = viewport.getViewRect();
		// True only when the view is strictly taller than the visible rectangle; equal heights
		// count as not scrollable.
		return viewport.getViewSize().getHeight() > view.getHeight();
	}

	static boolean canScrollHorizontally(JViewport viewport) {
		Rectangle view = viewport.getViewRect();
		return viewport.getViewSize().getWidth() > view.getWidth();
	}
}
