/*
 * Scroll pane whose viewport holds one ComponentPanel, built in the constructor and sized by its
 * preferred size, so the scroll extents follow setContentSize. Item, close and state calls are
 * forwarded to that content panel, and resizing this pane makes the content re-lay its children if
 * it is visible. Arrow keys are bound for the whole focused window to ScrollAction steps on the
 * vertical and horizontal scroll models, matching the 40-pixel unit increment of the scroll bars.
 */
package ui2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import app.layout.ComponentBounds;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.theme.Theme;
import app.ui.SizedComponent;
import app.ui2.FrameView;

public class ScrollPanel extends JScrollPane implements FrameView {
    /**
     * Receives all forwarded items; it is null while the superclass constructor runs, which is why
     * add and setBackground check for null.
     */
    ComponentPanel content;
    private ComponentBounds context;

    /**
     * Entry i of both arrays forms one binding handled by ScrollAction index i; the names are only
     * action-map keys, so their order need not match the keys. VK_DOWN at index 2, for example,
     * maps to models[0], the vertical model, and steps +40.
     */
    private static final int[] ARROW_KEY_CODES = { KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT };
    private static final String[] ARROW_NAMES = { "Up", "Down", "Left", "Right" };

    int uid;

    public static ScrollPanel create(FrameView view, int width, int height) {
        return create(view, new Dimension(width, height));
    }

    /**
     * Returns the BackgroundScrollPanel subclass, so close on the result also resets the content
     * background.
     */
    public static ScrollPanel create(FrameView view, Dimension size) {
        return new BackgroundScrollPanel(ComponentBounds.create(view, "||<>m<>,||<>m<>"), Theme.defaultBackground(), size);
    }

    boolean autoScroll = true;

    /**
     * Content is built and sized before setViewportView, which here wraps it in a new
     * ScrollViewport.
     */
    public ScrollPanel(ComponentBounds context, Color initialColor, Dimension size) {
        uid = Registry.nextId();

        this.context = context;
        this.context.bindView(this);

        content = new ComponentPanel(ComponentBounds.create(this, "||<>m<>,||<>m<>"), initialColor);
        content.setPreferredSize(size);

        setViewportView(content); //NOTE: specify content as viewport
        Theme.applyTheme(this);
        final int scrollOffset = 40;
        getVerticalScrollBar().setUnitIncrement(40); //NOTE: can change increment and block
        getHorizontalScrollBar().setUnitIncrement(40);

        // WHEN_IN_FOCUSED_WINDOW makes the arrows scroll whenever this pane's window has focus,
        // even when another component in it holds keyboard focus, unless that component consumes
        // the key first.
        InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Index 0 is vertical and 1 horizontal, matching ScrollAction's index % 2 lookup.
        BoundedRangeModel[] models = { getVerticalScrollBar().getModel(), getHorizontalScrollBar().getModel() };
        for (int i = 0; i < ARROW_KEY_CODES.length; i++) {
            inputMap.put(KeyStroke.getKeyStroke(ARROW_KEY_CODES[i], 0), ARROW_NAMES[i]);
            getActionMap().put(ARROW_NAMES[i], new ScrollAction(this, models, i));
        }
    }

    public void setContentSize(int width, int height) {
        setContentSize(new Dimension(width, height));
    }

    public void setContentSize(Dimension size) { //resizes the scrollable content
        content.setPreferredSize(size);
        // revalidate invalidates the content up to this pane, and validate lays out the viewport
        // now, so the scroll extents follow the new size at once.
        content.revalidate();
        validate();
    }

    public void scrollToTop() {
        verticalScrollBar.setValue(verticalScrollBar.getMinimum());
    }

    /**
     * The scroll model clamps the value to the maximum minus the visible extent, so this lands on
     * the last page rather than past it.
     */
    public void scrollToBottom() {
        verticalScrollBar.setValue(verticalScrollBar.getMaximum());
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    /**
     * Every call installs a fresh ScrollViewport in place of the current viewport, then sets the
     * child as its view.
     */
    @Override
    public void setViewportView(final Component child) {
        setViewport(new ScrollViewport(this));
        getViewport().setView(child);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        content.clearItems();
        //NOTE: when viewport size changes, content has clearItems to redo layout so size resolutions are relative to proper dimensions
    }

    @Override
    public void addItem(SizedComponent component) {
        if (content != null) {
            content.addItem(component);
        }
    }

    /**
     * SizedComponents go through addItem so they join the tracked child list that clearItems lays
     * out; other components are added to Swing only. Before content exists the component is
     * dropped and null is returned.
     */
    @Override
    public Component add(Component component) {
        if (content != null) {
            if (component instanceof SizedComponent) {
                content.addItem((SizedComponent) component);
            }
            else {
                content.add(component);
            }
            return component;
        }
        return null;
    }

    @Override
    public void removeItem(SizedComponent component) {
        content.removeItem(component);
    }

    @Override
    public void clearItems() {
        content.clearItems();
    }

    @Override
    public void selectItem(SizedComponent component) {
        content.selectItem(component);
    }

    @Override
    public void updateWidth() {

    }

    @Override
    public void updateHeight() {

    }

    @Override
    public void setBinding(ComponentBounds binding) {
        context = binding;
        context.setView(this);
    }

    @Override
    public ComponentBounds getBinding() {
        return context;
    }

    @Override
    public void close() {
        content.close();
    }

    @Override
    public void setBackground(Color bg) {
        super.setBackground(bg);
        if (content != null) {
            content.setBackground(bg);
        }
    }

    public ScrollPanel withName(String name) {
        setName(name);
        return this;
    }

    public ScrollPanel withCaption(String title) {
        setName(title);
        return this;
    }

    @Override
    public int getCount() {
        return uid;
    }

    /**
     * Preferred width as set by setContentSize, not the current laid-out width.
     */
    public int getContentWidth() {
        return content.getPreferredSize().width;
    }

    /**
     * Always true, unlike ComponentPanel, which requires visibility.
     */
    @Override
    public boolean isLayoutReady() {
        return true;
    }

    /**
     * Reads the content's entry under its id in string form and casts it to StateMap; a missing
     * entry passes null on to the content.
     */
    @Override
    public void setState(StateMap state) {
        content.setState((StateMap) state.get(Integer.toString(content.getCount())));
    }

    /**
     * Wraps the content's snapshot in a one-entry map keyed by the content id; the pane itself
     * adds nothing else.
     */
    @Override
    public StateMap createState() {
        StateMap state = new StateMap();
        state.put(content.getCount(), content.createState());
        return state;
    }

    /**
     * E.g. uid 4 gives 4*31+71 = 195, then 195*31 plus the content hash, wrapping on overflow.
     */
    @Override
    public int getHash() {
        int result = uid * 31 + 71;

        result = result * 31 + content.getHash();

        return result;
    }

    /**
     * Changes only this pane's id; the content keeps its own.
     */
    @Override
    public void setMode(int mode) {
        uid = Integer.MAX_VALUE - mode;
    }

    @Override
    public Widget withLabel(String title) {
        return withCaption(title);
    }

    @Override
    public Widget withTitle(String name) {
        return withName(name);
    }
}
