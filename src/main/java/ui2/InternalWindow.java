/*
 * Base class for internal windows placed in a JFrame's layered pane. The standard title pane is
 * replaced by a label plus minimize, maximize and close buttons packed from the right edge. The
 * constructor builds that chrome, sets the bounds, applies the theme and calls the subclass's
 * setup() before any subclass field initialiser has run. It then lays out the buttons and the
 * children, and every later setBounds repeats both layouts. Children added through addItem sit
 * below the title row and take part in close, state snapshots and hashing.
 */
package ui2;

import app.layout.ComponentBounds;
import app.swing.StyledButton;
import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;
import app.ui2.ScreenConstants;
import decor.Decorator;
import history.StateHistory;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicInternalFrameUI;
import lang.Messages;
import state.StateMap;
import app.theme.Theme;

public abstract class InternalWindow extends JInternalFrame implements
		FrameView {

	// ------------------------------------------------------------------------
	private ArrayList<SizedComponent> children = new ArrayList<SizedComponent>();
	private ArrayList<Decorator> listeners = new ArrayList<Decorator>();
	private StyledButton maxButton;
	private StyledButton minButton;
	private StyledButton closeButton;
	private JLabel titleLabel;
	/**
	 * Press point on the title label, written by DragStartListener. It is package-private so
	 * listeners in this package can reach it.
	 */
	Point dragStart;
	/**
	 * Taken from the registry when the instance is created. It is used by getCount() and
	 * getHash(), and setMode() replaces it.
	 */
	private int order = Registry.nextId();

	// ------------------------------------------------------------------------
	public static InternalWindow create(BaseFrame parent, Dimension dimension,
			String title, String description, String buttonLabel,
			ActionListener action) {
		// The flags are set after construction, so setClosable re-packs the buttons of a window
		// that is already built.
		return (InternalWindow) new ActionWindow(parent, dimension, title,
				action, buttonLabel).withResizable(true).withClosable(true);
	}

	// ------------------------------------------------------------------------
	public abstract void setup(InternalWindow parent);

	// ------------------------------------------------------------------------
	public InternalWindow(JFrame parent, int resolutionId) {
		// Centres a window sized to one of the preset resolutions. resolutionId must be a valid
		// index into RESOLUTIONS.
		this(parent, (parent.getWidth() - ScreenConstants.RESOLUTIONS[resolutionId].width) / 2,
				(parent.getHeight() - ScreenConstants.RESOLUTIONS[resolutionId].height) / 2,
				ScreenConstants.RESOLUTIONS[resolutionId].width,
				ScreenConstants.RESOLUTIONS[resolutionId].height);
	}

	public InternalWindow(JFrame parent, Dimension dimension) {
		// For example, a 1000x800 parent and a 400x300 dimension give x = 300 and y = 250. A
		// window larger than the parent gets negative coordinates.
		this(parent, (parent.getWidth() - dimension.width) / 2,
				(parent.getHeight() - dimension.height) / 2, dimension.width,
				dimension.height);
	}
	
	public InternalWindow(JFrame parent, int x, int y, int width, int height) {
		super();
		parent.getLayeredPane().add(this, 1);
		BasicInternalFrameUI bii = (BasicInternalFrameUI) getUI();
		// Removing the north pane hides the standard title bar. The label and the three buttons
		// added below take its place.
		bii.setNorthPane(null);
		titleLabel = new JLabel();
		this.add(titleLabel);
		minButton = new MinimizeButton(this,
				new MinimizeAction(this, parent));
		minButton.setNoBackground(true);
		this.add(minButton);
		maxButton = new MaximizeButton(this, new MaximizeAction(this));
		maxButton.setNoBackground(true);
		this.add(maxButton);
		closeButton = new CloseButton(this, new CloseAction(this));
		closeButton.setNoBackground(true);
		this.add(closeButton);
		titleLabel.addMouseListener(new DragStartListener(this));
		titleLabel.addMouseMotionListener(new DragMotionListener(this, parent));
		// setBounds is overridden to lay out the buttons, so this call must come after all three
		// buttons exist.
		setBounds(x, y, width, height);
		Theme.apply(this);
		close();
		// setup() runs inside this constructor, so subclasses cannot rely on their own instance
		// fields there. ActionWindow passes its values through static fields for this reason.
		setup(this);
		layoutButtons();
		setVisible(true);
		// Children added in setup() are placed only now, because addItem() does not lay them out
		// itself.
		clearItems();
	}

	public void layoutButtons() {
		int BUTTON_W = Theme.buttonSize().width;
		int BUTTON_H = Theme.buttonSize().height;
		// Buttons are packed right to left, and each visible one pushes the next one leftwards.
		// For example, width 400 with 20-pixel buttons places close at 379, maximize at 359 and
		// minimize at 339, with a 339-wide label. With maximize hidden, it is placed at 379 behind
		// close, minimize moves to 359 and the label is 359 wide.
		int offset = 1 + (closeButton.isVisible() ? BUTTON_W : 0);
		closeButton.setBounds(getWidth() - offset, 0, BUTTON_W, BUTTON_H);
		offset += (maxButton.isVisible() ? BUTTON_W : 0);
		maxButton.setBounds(getWidth() - offset, 0, BUTTON_W, BUTTON_H);
		offset += (minButton.isVisible() ? BUTTON_W : 0);
		minButton.setBounds(getWidth() - offset, 0, BUTTON_W, BUTTON_H);
		titleLabel.setBounds(0, 0, getWidth() - offset, BUTTON_H);
	}

	// ------------------------------------------------------------------------
	public InternalWindow withResizable(boolean b) {
		setResizable(b);
		return this;
	}

	public InternalWindow withClosable(boolean b) {
		setClosable(b);
		return this;
	}

	public InternalWindow withMaximizable(boolean b) {
		setMaximizable(b);
		return this;
	}

	public InternalWindow withIconifiable(boolean b) {
		setIconifiable(b);
		return this;
	}

	@Override
	public void setResizable(boolean b) {
		super.setResizable(b);
	}

	@Override
	public void setClosable(boolean b) {
		// Each visibility flag shows or hides its button and re-packs the row so that no gap is
		// left.
		super.setClosable(b);
		closeButton.setVisible(b);
		layoutButtons();
	}

	@Override
	public void setMaximizable(boolean b) {
		super.setMaximizable(b);
		maxButton.setVisible(b);
		layoutButtons();
	}

	@Override
	public void setIconifiable(boolean b) {
		super.setIconifiable(b);
		minButton.setVisible(b);
		layoutButtons();
	}

	// ------------------------------------------------------------------------
	@Override
	public void dispose() {
		super.dispose();
	}

	// ------------------------------------------------------------------------
	public InternalWindow localizedTitle(String localizableString) {
		setTitle(Messages.localize("fr." + localizableString));
		setName(getTitle());
		return this;
	}

	public InternalWindow plainTitle(String unlocalizedString) {
		setTitle(unlocalizedString);
		setName(unlocalizedString);
		return this;
	}

	// ------------------------------------------------------------------------
	@Override
	public void setTitle(String title) {
		// The custom label shows the title; the standard title pane is removed.
		super.setTitle(title);
		titleLabel.setText(title);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// Every bounds change re-packs the buttons and re-lays out the children, including the
		// change MinimizeAction makes.
		super.setBounds(x, y, width, height);
		layoutButtons();
		clearItems();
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
		// Closes the children first, then applies the theme colours to the frame and the title
		// label. The constructor calls this before setup(), so the colours are in place from the
		// start.
		for (SizedComponent c : children) {
			c.close();
		}
		setBackground(Theme.frameColor());
		titleLabel.setForeground(Theme.titleTextColor());
		titleLabel.setBackground(Theme.titleBarColor());
	}

	@Override
	public int getCount() {
		return order;
	}

	@Override
	public boolean isLayoutReady() {
		// Always true, unlike BaseFrame and LayeredContainer.
		return true;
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
	public void clearItems() {
		for (SizedComponent c : children) {
			selectItem(c);
		}
	}

	@Override
	public void selectItem(SizedComponent comp) {
		try {
			// Children get the area below the title row, starting at y = button height. For
			// example, a 400x300 window with 20-pixel buttons gives layoutWithin(0, 20, 398, 298).
			comp.getBinding().layoutWithin(0, Theme.buttonSize().height,
					getWidth() - 2,
					getHeight() - 2);
		} catch (Exception e) {
			// A failing child is printed along with its name, and clearItems() goes on to the
			// remaining children.
			e.printStackTrace();
			System.out.println("exception caused by: " + comp.getName());
		}
	}

	public JButton getMaxButton() {
		return maxButton;
	}

	public JButton getMinButton() {
		return minButton;
	}

	public JButton getCloseButton() {
		return closeButton;
	}

	public JLabel getTitleLabel() {
		return titleLabel;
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
				m.put(w.getCount(), m2);
			}
		}
		return m;
	}
	
	// ------------------------------------------------------------------------
	// History Adapter
	@Override
	public int getHash() {
		// Seeded with 3, where BaseFrame, GridPanel and LayeredContainer use 2.
		int result = order * 31 + 3;
		for (SizedComponent w : children) {
			result = result * 31 + w.getHash();
		}
		return result;
	}

	@Override
	public void setMode(int mode) {
		// For example, mode 1 gives 2147483646. This replaces the registry id used by getCount()
		// and getHash().
		order = Integer.MAX_VALUE - mode;
	}

	@Override
	public Widget withLabel(String text) {
		return plainTitle(text);
	}

	@Override
	public Widget withTitle(String text) {
		return localizedTitle(text);
	}
	// ------------------------------------------------------------------------
}
