/*
 * Scroll bar UI that paints nothing but a flat themed thumb. The arrow buttons come from
 * HiddenScrollButton and the track is left unpainted, so with a non-opaque bar the content
 * underneath shows through.
 */
package app.ui2;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicScrollBarUI;

import app.theme.Theme;

class ThinScrollBarUI extends BasicScrollBarUI {
	/**
	 * The pane that owns the bar; it is repainted whenever the thumb bounds change.
	 */
	private JScrollPane scrollPane;

	public ThinScrollBarUI(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		return new HiddenScrollButton();
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return new HiddenScrollButton();
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		// The thumb is at least one theme thickness long along the scroll axis and exactly one
		// thickness across it: with a thickness of 8, a vertical thumb 5 high is painted as an 8x8
		// block.
		int orientation = scrollbar.getOrientation();
		int thumbWidth = Theme.getScrollbarThickness();
		int thumbHeight = Theme.getScrollbarThickness();
		if (orientation == JScrollBar.VERTICAL) {
			thumbHeight = thumbBounds.height;
			if (thumbHeight < Theme.getScrollbarThickness())
				thumbHeight = Theme.getScrollbarThickness();

		} else {
			thumbWidth = thumbBounds.width;
			if (thumbWidth < Theme.getScrollbarThickness())
				thumbWidth = Theme.getScrollbarThickness();
		}

		// Painting on a copy keeps the color change from leaking into later painting; the copy is
		// disposed afterwards.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setColor(isThumbRollover() ? Theme.getThumbHoverColor() : Theme.getThumbColor());
		g2.fillRect(thumbBounds.x, thumbBounds.y, thumbWidth, thumbHeight);
		g2.dispose();
	}

	@Override
	protected void setThumbBounds(int x, int y, int width, int height) {
		// The track is never painted, so repainting the whole pane redraws the content where the
		// old thumb used to be.
		super.setThumbBounds(x, y, width, height);
		scrollPane.repaint();
	}
}
