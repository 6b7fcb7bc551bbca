/*
 * Null-layout Swing panel that owns a list of SizedComponent children, positions each through its
 * ComponentBounds binding and snapshots them into nested StateMaps. Children enter through
 * addItem, which keeps the list and Swing's own child set together; setBounds then applies an
 * optional decorator-supplied Layout and calls clearItems, which runs every child's layoutWithin
 * against the panel's current size. Decorators serve both as the layout source and as
 * ChildPainters that draw beneath a chosen child. Ids from Registry feed getCount, the state keys
 * and the structural hash.
 */
package ui2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.swing.JPanel;

import app.holder.ComponentHolder;
import app.layout.Layout;
import history.StateHistory;
import app.layout.ComponentBounds;
import decor.LayoutFactory;
import decor.Decorator;
import decor.DecoratorHost;
import render.ChildPainter;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;
import zoom.Zoomable;

public class ComponentPanel extends JPanel implements DecoratorHost, ComponentHolder, Zoomable, FrameView {
    /**
     * Mirror of the Swing children that are SizedComponents; addItem and removeItem update both
     * sides, and clearChildren swaps in a new list.
     */
    private ArrayList<SizedComponent> children = new ArrayList<>();
    private LinkedList<Decorator> overlays;

    private ComponentBounds view;

    protected float zoom = 1;//zoom level
    /**
     * Registry id, reported by getCount and used as this panel's key in a parent's state map;
     * setMode overwrites it.
     */
    private int uid;

    /**
     * The binding registers this panel as its view; with the null layout manager, child positions
     * come only from each child's layoutWithin call.
     */
    public ComponentPanel(ComponentBounds view) {
        this.view = view;
        this.view.bindView(this);

        uid = Registry.nextId();

        setFocusable(false);
        setLayout(null);
        setOpaque(true);
    }

    public ComponentPanel(ComponentBounds view, Color backgroundColor) {
        this(view);
        setBackground(backgroundColor);
    }

    /**
     * Closes each child but does not detach it from Swing or from the children list.
     */
    @Override
    public void close() {
        for (SizedComponent component : children) {
            component.close();
        }
    }

    @Override
    public void updateWidth() {
    }

    @Override
    public void updateHeight() {
    }

    public ComponentPanel withName(String name) {
        setName(name);
        return this;
    }

    public ComponentPanel withCaption(String title) {
        setName(title);
        return this;
    }

    /**
     * The cast throws ClassCastException unless the SizedComponent is also an AWT Component; the
     * new child is not laid out until the next clearItems, for example from setBounds.
     */
    @Override
    public void addItem(SizedComponent component) {
        children.add(component);
        super.add((Component) component);
    }

    /**
     * Removes each child from Swing, then replaces the list, so a list returned earlier by
     * getChildren keeps the old entries.
     */
    public void clearChildren() {
        for (SizedComponent component : children) {
            remove((Component) component);
        }
        children = new ArrayList<>();
    }

    @Override
    public void removeItem(SizedComponent component) {
        children.remove(component);
        remove((Component) component);
    }

    /**
     * Removes nothing: when the panel is visible it re-lays out every child against the current
     * width and height, and when hidden it does nothing.
     */
    @Override
    public void clearItems() {
        if (isLayoutReady()) {
            for (SizedComponent child : children) {
                selectItem(child);
            }
        }
    }

    /**
     * Lays the child out over the full panel area from 0,0; an exception is printed with the
     * child's name and swallowed, so clearItems still reaches the remaining children.
     */
    @Override
    public void selectItem(SizedComponent component) {
        try {
            component.getBinding().layoutWithin(0, 0, getWidth(), getHeight());
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception caused by: " + component.getName());
        }
    }

    @Override
    public boolean isLayoutReady() {
        return isVisible();
    }

    @Override
    public ComponentBounds getBinding() {
        return view;
    }

    @Override
    public int getCount() {
        return uid;
    }

    @Override
    public void setState(StateMap state) {
        StateHistory.dispatchState(state, children);
    }

    /**
     * Keys each child's snapshot by that child's getCount id; children returning null are left
     * out, so an empty map means no child had state.
     */
    @Override
    public StateMap createState() {
        StateMap state = new StateMap();

        for (SizedComponent component : children) {
            StateMap childState = component.createState();
            if (childState != null) {
                state.put(component.getCount(), childState);
            }
        }

        return state;
    }

    /**
     * Folds the panel id and each child's hash in list order, wrapping on int overflow; e.g. uid 5
     * and one child hashing to 10 gives (5*31+2)*31+10 = 157*31+10 = 4877, so reordering children
     * changes the result.
     */
    @Override
    public int getHash() {
        int result = uid * 31 + 2;

        for (SizedComponent component : children) {
            result = result * 31 + component.getHash();
        }

        return result;
    }

    /**
     * Replaces the Registry id with Integer.MAX_VALUE minus mode, e.g. mode 3 gives 2147483644;
     * getCount, state keys and the hash all change with it.
     */
    @Override
    public void setMode(int mode) {
        uid = Integer.MAX_VALUE - mode;
    }

    public ArrayList<SizedComponent> getChildren() {
        return children;
    }

    @Override
    public void setBinding(ComponentBounds view) {
        this.view = view;
        this.view.setView(this);
    }

    /**
     * Only painters whose target id is below Registry.getCount are considered; each paints the
     * first child whose getCount matches, and all of this runs before super.paintChildren, so the
     * children draw over it.
     */
    @Override
    protected void paintChildren(Graphics g) {
        if (overlays != null) { //Check for any overlays that need to draw at the ComponentPanel level instead of the individual child level
            for (Decorator listener : overlays) {
                if (listener instanceof ChildPainter) {
                    ChildPainter renderer = (ChildPainter) listener;
                    if (renderer.getTargetUid() < Registry.getCount()) {
                        for (SizedComponent child : children) {
                            if (child.getCount() == renderer.getTargetUid()) {
                                renderer.paintChild(g, child);
                                break;
                            }
                        }
                    }
                }
            }
        }

        super.paintChildren(g);
    }

    /**
     * With a layout, the rectangle is shifted and resized by its offsets, e.g. 10,10,100,50 with
     * offsets 2,3,-4,-6 becomes 12,13,96,44; update receives the requested rectangle before the
     * offsets are read.
     */
    @Override
    public void setBounds(int x, int y, int width, int height) {
        Layout layout = currentLayout();
        if (layout == null) {
            super.setBounds(x, y, width, height);
        }
        else {
            layout.update(x, y, width, height);
            super.setBounds(x + layout.offsetX(), y + layout.offsetY(),
                    width + layout.offsetWidth(), height + layout.offsetHeight());
        }
        clearItems(); //force child layouts (ComponentBounds.layout) to be reevaluated
    }

    @Override
    public void addDecorator(Decorator overlay) {
        if (overlays == null) { overlays = new LinkedList<>(); }
        overlays.add(overlay);
    }

    /**
     * Replaces the whole list, including any layout attached through attachLayout, since
     * currentLayout is derived from this list.
     */
    @Override
    public void setDecorators(LinkedList<Decorator> listeners) {
        overlays = listeners;
    }

    @Override
    public LinkedList<Decorator> getDecorators() {
        return overlays;
    }

    /**
     * Storing the layout as a decorator is how currentLayout, and through it setBounds, finds it
     * later.
     */
    @Override
    public ComponentPanel attachLayout(final Layout layout) {
        // Cast throws ClassCastException when the layout does not also implement Decorator.
        addDecorator((Decorator) layout);
        layout.attach(this); // give the layout reference to its panel
        return this;
    }

    /**
     * Derived from the decorator list on every call rather than stored; setBounds treats a null
     * result as no layout.
     */
    @Override
    public Layout currentLayout() {
        return LayoutFactory.fromDecorators(overlays);
    }

    @Override
    public Layout createLayout() {
        return LayoutFactory.forHost(this, this);
    }

    /**
     * Stores the level and pushes it only to children that are Zoomable; other children are
     * skipped.
     */
    @Override
    public void setZoom(final float zoomLevel) {
        this.zoom = zoomLevel;
        for (SizedComponent child : children) {
            if (child instanceof Zoomable) {
                ((Zoomable) child).setZoom(zoomLevel);
            }
        }
    }

    /**
     * withLabel and withTitle both end in setName, so either call overwrites the value set by the
     * other.
     */
    @Override
    public Widget withLabel(String title) {
        return withCaption(title);
    }

    @Override
    public Widget withTitle(String name) {
        return withName(name);
    }
}
