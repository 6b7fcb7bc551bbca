/*
 * Base class for top-level windows that restore their saved size, apply the theme, build their
 * content through the subclass's setup(), and keep a list of child components. The class lays out,
 * closes, hashes and snapshots those children as state. The constructor fixes the order: register,
 * restore the config, theme, add the close and resize listeners, run setup, mark as initialized,
 * show, lay out the children and then call afterInit(). Resizes re-run the layout through
 * ComponentResizeListener, and closing saves the config through WindowCloseListener.
 */
package ui2;

import app.layout.ComponentBounds;
import app.swing2.Registry;
import app.swing2.SwingUtils;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;
import app.ui2.ScreenConstants;
import app.ui2.WindowStateStore;
import history.StateHistory;
import java.awt.Component;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.WindowConstants;
import lang.Messages;
import state.StateMap;
import app.theme.Theme;

public abstract class BaseFrame extends JFrame implements FrameView,
		ScreenConstants {

	// ------------------------------------------------------------------------
	private ArrayList<SizedComponent> children = new ArrayList<SizedComponent>();
	/**
	 * Id from the registry. It is returned by getCount() and seeds getHash(), and setMode()
	 * replaces it.
	 */
	private int registryId;
	/**
	 * Becomes true only after setup() returns, so isLayoutReady() reports false while setup() is
	 * still adding children.
	 */
	private boolean initialized = false;

	// ------------------------------------------------------------------------
	public abstract void setup(BaseFrame parent);

	/**
	 * Hook that runs last in the constructor, after the first layout pass, so subclasses can work
	 * with children that are already placed.
	 */
	public void afterInit() {
	}

	// ------------------------------------------------------------------------
	public BaseFrame(int width, int height, boolean visibility) {
		this(new WindowStateStore(4)
				.setSize(width, height), visibility);
	}

	public BaseFrame(WindowStateStore initConfig, boolean visibility) {
		super();
		registryId = Registry.register(this);
		initConfig.setFrame(this);
		initConfig.restore();
		Theme.apply(this);
		// At this point no children have been added yet, so only the theme background is applied.
		close();
		addWindowListener(new WindowCloseListener(this, initConfig));
		addComponentListener(new ComponentResizeListener(this));
		setup(this);
		initialized = true;
		if (visibility) {
			setVisible(true);
			// The frame is brought to the front only when it is also being made visible.
			if (initConfig.hasFlag(32)) {
				toFront();
			}
		}
		// First layout pass. It runs after setup(), so every child added there gets its bounds.
		clearItems();
		afterInit();
	}

	// ------------------------------------------------------------------------
	public BaseFrame exitOnClose() {
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		return this;
	}

	@Override
	public void dispose() {
		Registry.unregister(this);
		super.dispose();
	}

	// ------------------------------------------------------------------------
	public BaseFrame localizedTitle(String localizableString) {
		setTitle(Messages.localize("fr." + localizableString));
		setName(getTitle());
		return this;
	}

	public BaseFrame plainTitle(String unlocalizedString) {
		setTitle(unlocalizedString);
		setName(unlocalizedString);
		return this;
	}

	// ------------------------------------------------------------------------
	@Override
	public void updateWidth() {
	}

	@Override
	public void updateHeight() {
	}

	@Override
	public void setBinding(ComponentBounds parentLayout) {

	}

	@Override
	public ComponentBounds getBinding() {
		return null;
	}

	@Override
	public void close() {
		setBackground(Theme.backgroundColor());
		for (SizedComponent c : children) {
			c.close();
		}
	}

	@Override
	public int getCount() {
		return registryId;
	}

	@Override
	public boolean isLayoutReady() {
		return initialized;
	}

	// ------------------------------------------------------------------------
	@Override
	public void addItem(SizedComponent comp) {
		children.add(comp);
		add((Component) comp);
	}

	@Override
	public void removeItem(SizedComponent comp) {
		children.remove(comp);
		remove((Component) comp);
	}

	@Override
	public synchronized void clearItems() {
		for (SizedComponent c : children) {
			// Each child is laid out from the origin within the frame size minus the offsets taken
			// from SwingUtils.
			selectItem(c);
		}
	}

	@Override
	public synchronized void selectItem(SizedComponent comp) {
		// A failing child layout is printed along with the child's name, and the loop in
		// clearItems() goes on to the remaining children.
		try {
			comp.getBinding()
					.layoutWithin(0, 0, getWidth() - SwingUtils.getCenterOffsetX(),
							getHeight() - SwingUtils.getCenterOffsetY());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("exception caused by: " + comp.getName());
		}
	}

	// ------------------------------------------------------------------------
	@Override
	public void setState(StateMap state) {
		StateHistory.dispatchState(state, children);
	}

	@Override
	public StateMap createState() {
		StateMap m = new StateMap();
		for (SizedComponent w : children) {
			StateMap m2 = w.createState();
			// Children that return null are left out. The others are keyed by their own
			// getCount().
			if (m2 != null) {
				m.put(w.getCount(), m2);
			}
		}
		return m;
	}

	@Override
	public int getHash() {
		// The result depends on child order. For example, id 4 with two children hashing 1 and 2
		// gives 4*31+2 = 126, then 126*31+1 = 3907, then 3907*31+2 = 121119.
		int result = registryId * 31 + 2;
		for (SizedComponent w : children) {
			result = result * 31 + w.getHash();
		}
		return result;
	}

	@Override
	public void setMode(int mode) {
		// For example, mode 5 gives 2147483642. This replaces the registry id used by getCount()
		// and getHash().
		registryId = Integer.MAX_VALUE - mode;
	}

	// ------------------------------------------------------------------------
	@Override
	public Widget withLabel(String label) {
		return plainTitle(label);
	}

	@Override
	public Widget withTitle(String title) {
		return localizedTitle(title);
	}
}
