/*
 * Lays out a scroll pane so the viewport fills the whole area inside the insets while the scroll
 * bars sit on top of it along the right and bottom edges, instead of taking space away from it.
 * Each bar's thickness comes from the theme. A bar is shortened by that thickness only when the
 * other direction can scroll, so the two bars do not overlap in the corner.
 */
package app.ui2;

import java.awt.Container;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ScrollPaneLayout;

import app.theme.Theme;

final class OverlayScrollPaneLayout extends ScrollPaneLayout {
	@Override
	public void layoutContainer(Container parent) {
		Rectangle paneBounds = parent.getBounds();
		paneBounds.y = 0;
		paneBounds.x = 0;
		// The parent's bounds are in its own parent's coordinates, but children are placed
		// relative to the pane, so the origin becomes the top-left inset.
		Insets paneInsets = parent.getInsets();
		paneBounds.x = paneInsets.left;
		paneBounds.y = paneInsets.top;
		paneBounds.width -= paneInsets.left + paneInsets.right;
		paneBounds.height -= paneInsets.top + paneInsets.bottom;
		// The viewport gets the full inner area, so content runs underneath both bars.
		if (viewport != null)
			viewport.setBounds(paneBounds);

		boolean verticalVisible = ScrollPaneStyler.canScrollVertically(getViewport());
		boolean horizontalVisible = ScrollPaneStyler.canScrollHorizontally(getViewport());
		Rectangle verticalBarBounds = new Rectangle();
		verticalBarBounds.width = Theme.getScrollbarThickness();
		// With a thickness of 8, an inner height of 300 and horizontally scrollable content, the
		// vertical bar is 292 high and leaves the bottom-right corner to the horizontal bar.
		verticalBarBounds.height = paneBounds.height - (horizontalVisible ? verticalBarBounds.width : 0);
		// Right-aligned inside the insets: the left inset plus the inner width, minus the
		// thickness.
		verticalBarBounds.x = paneBounds.x + paneBounds.width - verticalBarBounds.width;
		verticalBarBounds.y = paneBounds.y;

		if (vsb != null)
			vsb.setBounds(verticalBarBounds);

		Rectangle horizontalBarBounds = new Rectangle();
		horizontalBarBounds.height = Theme.getScrollbarThickness();
		horizontalBarBounds.width = paneBounds.width - (verticalVisible ? horizontalBarBounds.height : 0);
		horizontalBarBounds.x = paneBounds.x;
		horizontalBarBounds.y = paneBounds.y + paneBounds.height - horizontalBarBounds.height;

		if (hsb != null)
			hsb.setBounds(horizontalBarBounds);
	}
}
