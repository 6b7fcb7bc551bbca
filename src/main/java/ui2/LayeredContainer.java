/*
 * JLayeredPane container that stacks child components on layers and lays each one out against the
 * container's full bounds through the child's binding. Every setBounds re-runs that layout, but
 * only while the container is visible. Children are kept in a list in insertion order, and close,
 * state snapshots and hashing walk that list.
 */
package ui2;

import app.layout.ComponentBounds;
import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;
import history.StateHistory;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import javax.swing.JLayeredPane;
import state.StateMap;

public class LayeredContainer extends JLayeredPane implements FrameView {

	// ------------------------------------------------------------------------
	private ArrayList<SizedComponent> children = new ArrayList<SizedComponent>();

	// ------------------------------------------------------------------------
	private ComponentBounds parentLayout;
	/**
	 * Registry id, returned by getCount() and used to seed getHash(). setMode() replaces it.
	 */
	private int order;

	// ------------------------------------------------------------------------
	public LayeredContainer(ComponentBounds parentLayout) {
		super();
		this.parentLayout = parentLayout;
		// The container registers itself with the layout it was handed.
		this.parentLayout.bindView(this);
		order = Registry.nextId();
		setFocusable(false);
		setLayout(null);
		setOpaque(true);
	}

	public LayeredContainer(ComponentBounds parentLayout, Color color) {
		this(parentLayout);
		setBackground(color);
	}

	// ------------------------------------------------------------------------
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		clearItems();
	}

	// ------------------------------------------------------------------------
	@Override
	public void close() {
		for (SizedComponent c : children) {
			c.close();
		}
	}

	// ------------------------------------------------------------------------
	@Override
	public void updateWidth() {
	}

	@Override
	public void updateHeight() {
	}

	public LayeredContainer named(String name) {
		setName(name);
		return this;
	}

	public LayeredContainer withName(String name) {
		setName(name);
		return this;
	}

	public void addChildAt(SizedComponent comp, int index) {
		children.add(comp);
		// JLayeredPane reads the Integer constraint as a layer number, so index chooses the layer,
		// not a list position. The children list always appends.
		add((Component) comp, new Integer( index));
	}

	// ------------------------------------------------------------------------
	@Override
	public void addItem(SizedComponent comp) {
		children.add(comp);
		// addItem() always uses layer 0, the default layer of JLayeredPane.
		add((Component) comp, new Integer( 0));
	}

	public void clearChildren() {
		// Each child is removed from the Swing hierarchy, then the list is replaced rather than
		// cleared. A list obtained earlier from getChildren() therefore keeps the old entries.
		for (SizedComponent c : children) {
			remove((Component) c);
		}
		children = new ArrayList<SizedComponent>();
	}

	@Override
	public void removeItem(SizedComponent comp) {
		children.remove(comp);
		remove((Component) comp);
	}

	@Override
	public void clearItems() {
		// While the container is hidden, bounds changes place no children until clearItems() is
		// called again when it is visible.
		if (isLayoutReady()) {
			for (SizedComponent c : children) {
				selectItem(c);
			}
		}
	}

	@Override
	public void selectItem(SizedComponent comp) {
		try {
			// Every child receives the same area, the full container starting at the origin,
			// whatever its layer.
			comp.getBinding().layoutWithin(0, 0, getWidth(), getHeight());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("exception caused by: " + comp.getName());
		}
	}

	// ------------------------------------------------------------------------
	@Override
	public boolean isLayoutReady() {
		return isVisible();
	}

	// ------------------------------------------------------------------------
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
	public int getCount() {
		return order;
	}

	// ------------------------------------------------------------------------
	// History and State
	@Override
	public void setState(StateMap state) {
		StateHistory.dispatchState(state, children);
	}

	@Override
	public StateMap createState() {
		StateMap m = new StateMap();
		for (SizedComponent w : children) {
			StateMap m2 = w.createState();
			if (m2 != null) {
				// Child snapshots are keyed by each child's getCount(), and children that return
				// null are skipped.
				m.put(w.getCount(), m2);
			}
		}
		return m;
	}
	
	// ------------------------------------------------------------------------
	// History Adapter
	@Override
	public int getHash() {
		// The result depends on the order of the children as well as on their hashes.
		int result = order * 31 + 2;
		for (SizedComponent w : children) {
			result = result * 31 + w.getHash();
		}
		return result;
	}

	@Override
	public void setMode(int mode) {
		order = Integer.MAX_VALUE - mode;
	}
	
	public ArrayList<SizedComponent> getChildren() {
		// Returns the list itself, so changes made through it alter what is closed, hashed and
		// saved, without adding or removing Swing children.
		return children;
	}
	
	@Override
	public Widget withLabel(String text) {
		return withName(text);
	}

	@Override
	public Widget withTitle(String text) {
		// named() and withName() both only set the component name.
		return named(text);
	}
}
