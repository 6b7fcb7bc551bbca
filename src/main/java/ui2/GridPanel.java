/*
 * Panel that arranges its widgets in a fixed number of columns, filling each row left to right and
 * the rows top to bottom. When fillGrid is set, every setBounds splits the width evenly across the
 * columns and shares the height across the rows, capped at maxRowHeight. The height it requests
 * from its parent layout is maxRowHeight times the row count. Close, state snapshots and hashing
 * are forwarded to the items in list order.
 */
package ui2;

import app.layout.ComponentBounds;
import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;
import history.StateHistory;
import java.awt.Component;
import java.util.LinkedList;
import java.util.List;
import javax.swing.JPanel;
import state.StateMap;
import app.theme.Theme;

public class GridPanel extends JPanel implements FrameView {

	// ------------------------------------------------------------------------
	private LinkedList<Widget> items = new LinkedList<Widget>();

	// ------------------------------------------------------------------------
	private ComponentBounds parentLayout;
	/**
	 * Registry id, returned by getCount() and used to seed getHash(). setMode() replaces it.
	 */
	private int order;
	private int columns;
	private int maxRowHeight;
	private boolean fillGrid;

	// ------------------------------------------------------------------------
	public GridPanel(ComponentBounds parentLayout, int columns,
			int maxRowHeight, boolean fillGrid) {
		super();
		this.parentLayout = parentLayout;
		this.parentLayout.bindView(this);
		this.columns = columns;
		this.maxRowHeight = maxRowHeight;
		this.fillGrid = fillGrid;
		order = Registry.nextId();
		setBackground(Theme.panelColor());
		setFocusable(false);
		setLayout(null);
		setOpaque(true);
	}

	// ------------------------------------------------------------------------
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		layoutGrid(width, height);
	}

	// ------------------------------------------------------------------------
	private void layoutGrid(int width, int height) {
		// With no items there is nothing to place, and no row to share the height.
		if (fillGrid && !items.isEmpty()) {
			// Every cell gets the same width, and any remainder of width / columns is left empty
			// at the right. columns must be at least 1 or this division throws.
			int cellWidth = width / columns;
			// Number of rows rounded up; for example 5 items in 2 columns give 3 rows.
			int rows = (int) Math.ceil((double) items.size() / (double) columns);
			// For example, width 300, height 200, 2 columns, 5 items and maxRowHeight 50 give
			// cells 150 wide, 3 rows and min(66, 50) = 50, so the fifth item lands at (0, 100).
			// When fillGrid is false, this method leaves the items' bounds untouched.
			int cellHeight = Math.min(height / rows, maxRowHeight);
			int currentColumn = 0;
			int currentRow = 0;
			for (int i = 0; i < items.size(); i++) {
				Widget w = items.get(i);
				w.setBounds(cellWidth * currentColumn, cellHeight * currentRow,
						cellWidth, cellHeight);
				currentColumn++;// move left to right
				if (currentColumn == columns) {
					currentColumn = 0;
					currentRow++;
				}
			}
		}
	}

	public int preferredHeight() {
		// For example, 5 items in 2 columns with maxRowHeight 50 give 3 rows, so 150. With no
		// items the result is 0.
		return maxRowHeight
				* (int) Math.ceil((double) items.size() / (double) columns);
	}

	// ------------------------------------------------------------------------
	public GridPanel addAll(Widget... items) {
		for (Widget item : items) {
			addItem(item);
		}
		return this;
	}

	public GridPanel addAllFromList(List<? extends Widget> items) {
		for (Widget item : items) {
			addItem(item);
		}
		return this;
	}

	public void addItem(Widget comp) {
		// add components to local window
		items.add(comp);
		super.add((Component) comp);
		// force update width and height, counting the new item
		updateWidth();
		updateHeight();
	}
	
	@Override
	public void addItem(SizedComponent comp) {
		addItem((Widget) comp);
	}

	public void removeItem(Widget comp) {
		// Removing an item does not update the preferred height or re-run the grid layout.
		items.remove((Widget) comp);
		remove((Component) comp);
	}
	@Override
	public void removeItem(SizedComponent comp) {
		removeItem((Widget) comp);
	}

	@Override
	public void clearItems() {
		// Both clearItems() and selectItem() re-run the whole grid at the current size. The
		// argument to selectItem() is ignored.
		layoutGrid(getWidth(), getHeight());
	}
	
	@Override
	public void selectItem(SizedComponent comp) {
		layoutGrid(getWidth(), getHeight());
	}

	// ------------------------------------------------------------------------
	@Override
	public void setMode(int mode) {
		order = Integer.MAX_VALUE - mode;
	}

	@Override
	public void updateWidth() {
		// Only one of updateWidth() and updateHeight() sets the preferred height, depending on
		// fillGrid. Because addItem() calls both, each add updates it exactly once.
		if (!fillGrid) {
			parentLayout.setHeightPref(preferredHeight());
		}
	}

	@Override
	public void updateHeight() {
		if (fillGrid) {
			parentLayout.setHeightPref(preferredHeight());
		}
	}

	@Override
	public void setBinding(ComponentBounds parentLayout) {
		this.parentLayout = parentLayout;
		this.parentLayout.setView(this);
	}

	@Override
	public ComponentBounds getBinding() {
		return parentLayout;
	}

	@Override
	public void close() {
		for (Widget c : items) {
			c.close();
		}
	}

	@Override
	public Widget withLabel(String label) {
		setName(label);
		return this;
	}

	// ------------------------------------------------------------------------
	// History and State
	@Override
	public void setState(StateMap state) {
		StateHistory.dispatchState(state, items);
	}

	@Override
	public StateMap createState() {
		StateMap m = new StateMap();
		for (Widget w : items) {
			StateMap m2 = w.createState();
			if (m2 != null) {
				// Item snapshots are keyed by each item's getCount(), and items that return null
				// are skipped.
				m.put(w.getCount(), m2);
			}
		}
		return m;
	}
	
	// ------------------------------------------------------------------------
	@Override
	public Widget withTitle(String title) {
		setName(title);
		return this;
	}

	@Override
	public int getCount() {
		return order;
	}

	@Override
	public boolean isLayoutReady() {
		// Layout readiness here is tied to visibility, not to construction.
		return isVisible();
	}

	
	// ------------------------------------------------------------------------
	// History hashing
	@Override
	public int getHash() {
		// Same order-dependent scheme as the other containers, seeded with 2.
		int result = order * 31 + 2;
		for (Widget w : items) {
			result = result * 31 + w.getHash();
		}
		return result;
	}

}
