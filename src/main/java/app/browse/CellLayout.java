package app.browse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

/**
 * Lays out children either as a centered grid of 256 by 150 cells or, in wide mode, as one
 * centered column of full-width rows.
 */
public class CellLayout implements LayoutManager {

	public static final boolean FLAG_ON = true;

	public static final boolean FLAG_OFF = false;

	private static final int WIDE_WIDTH = 630;

	public static final int MAX_WIDTH = 850;

	private static final int CELL_MIN_WIDTH = 256;

	private static final int CELL_HEIGHT = 150;

	private static final int GAP = 15;

	public static final int MARGIN = 30;

	public CellLayout(boolean flag) {
		wide = flag;
	}

	@Override
	public void addLayoutComponent(String s, Component component)
	{
	}

	@Override
	public void removeLayoutComponent(Component component)
	{
	}

	@Override
	public Dimension preferredLayoutSize(Container container) {
		// Preferred width follows the container; only the height is computed.
		int i = heightFor(columnsFor(container.getWidth()), container.getComponentCount());
		return new Dimension(container.getWidth(), i);
	}

	@Override
	public Dimension minimumLayoutSize(Container container) {
		int i = heightFor(columnsFor(container.getWidth()), container.getComponentCount());
		// Minimum width is one cell in grid mode and 630 in wide mode.
		return new Dimension(!wide ? 256 : 630, i);
	}

	@Override
	public void layoutContainer(Container container) {
		// A container that has not been sized yet is skipped.
		if (container.getWidth() == 0) {
			return;
		}
		int i = container.getComponentCount();
		if (wide) {
			// one centered column, each row as high as its component wants
			int j = Math.min(container.getWidth() - 60, 850);
			// The column is at most 850 wide, with at least 30 on each side. Width 1000 gives a
			// width of 850 and a left edge of 75.
			int i1 = (container.getWidth() - j) / 2;
			int k1 = 15;
			for (int l2 = 0; l2 < i; l2++) {
				int i4 = container.getComponent(l2).getPreferredSize().height;
				container.getComponent(l2).setBounds(i1, k1, j, i4);
				k1 += i4 + 15;
			}

			return;
		}
		// grid of fixed size cells, centered horizontally
		int k = columnsFor(container.getWidth());
		int l = rowsFor(k, i);
		int j1 = container.getWidth();
		// This left offset centers the grid. Width 1000 gives 3 columns and an offset of 30 +
		// (1000 - 30 - 858) / 2 = 86.
		int l1 = 30 + (j1 - 30 - k * (256 + 30)) / 2;
		int i2 = 0;
		for (int j2 = 0; j2 < l; j2++) {
			
			for (int k2 = 0; k2 < k; k2++) {
				container.getComponent(i2).setBounds(l1 + k2 * (256 + 30), 15 + j2
						* (150 + 15), 256, 150);
				// Stops once every component is placed, so the last row may be partly filled.
				if (++i2 == i) {
					return;
				}
			}

		}

	}

	private int heightFor(int i, int j) {
		if (wide) {
			// In wide mode, fixedCount rows count 135 each and the remaining rows 165 each.
			return (150 + 15) * (j - fixedCount) + (150 - 15) * (fixedCount);
		} else {
			return (150 + 15) * rowsFor(i, j);
		}
	}

	/**
	 * Rounds up so that a partial row still counts.
	 */
	private static int rowsFor(int i, int j) {
		double d = j;
		double d1 = i;
		return (int) Math.ceil(d / d1);
	}

	private int columnsFor(int i) {
		if (!wide) {
			// One 30 margin is taken off first; then each cell needs its width plus another 30. A
			// narrower width still gets one column.
			return Math.max(1, (i - 30) / (cellWidth() + 30));
		} else {
			return 1;
		}
	}

	private int cellWidth() {
		return !wide ? 256 : 850;
	}

	/**
	 * Sets the number of shorter rows used by the wide-mode height, and switches the mode.
	 */
	public void setMode(int i, boolean flag) {
		fixedCount = i;
		wide = flag;
	}

	private boolean wide;

	private int fixedCount;
}
