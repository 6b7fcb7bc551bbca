/*
 * Split pane holding two components placed by setComponents, with continuous layout, a given
 * starting divider position and a 5-pixel divider. The generic item methods and add do nothing, so
 * the sides change only through setComponents. close, createState, setState and getHash all go
 * through getChildPanels, which picks out the sides that are SizedComponents, and the state map
 * also carries the divider position under "loc".
 */
package ui2;

import java.awt.Component;

import javax.swing.JSplitPane;
import javax.swing.plaf.basic.BasicSplitPaneDivider;

import app.layout.ComponentBounds;
import state.StateMap;
import app.swing2.Registry;
import app.swing2.Widget;
import app.ui.SizedComponent;
import app.ui2.FrameView;

public class SplitPanel extends JSplitPane implements FrameView {
    private ComponentBounds context;

    /**
     * Registry id taken at construction; getCount returns it and setMode replaces it.
     */
    private int uid = Registry.nextId();

    /**
     * The divider-size cast assumes child index 2 is a BasicSplitPaneDivider; any other component
     * there makes it throw ClassCastException.
     */
    public SplitPanel(ComponentBounds context, int dividerLocation) {
        this.context = context;
        this.context.bindView(this);

        setContinuousLayout(true);
        setDividerLocation(dividerLocation);
        ((BasicSplitPaneDivider) getComponent(2)).setDividerSize(5); //set divider size
    }

    /**
     * The weight is the share of extra space JSplitPane gives the left or top side, from 0.0 to
     * 1.0.
     */
    public SplitPanel withResizeWeight(double weight) {
        setResizeWeight(weight);
        return this;
    }

    public SplitPanel withOneTouchExpand() {
        setOneTouchExpandable(true);
        return this;
    }

    /**
     * JSplitPane's left and top slots are the same, as are right and bottom, so the two branches
     * differ only in the orientation they set.
     */
    public void setComponents(Component top, Component bottom, boolean horizontal) {
        if (horizontal) {
            setLeftComponent(top);
            setRightComponent(bottom);
            setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        }
        else {
            setTopComponent(top);
            setBottomComponent(bottom);
            setOrientation(JSplitPane.VERTICAL_SPLIT);
        }
    }

    @Override
    public void addItem(SizedComponent component) {

    }

    /**
     * Adds nothing and returns null, so callers using Container.add(Component) get null back.
     */
    @Override
    public Component add(Component component) {
        return null;
    }

    @Override
    public void removeItem(SizedComponent component) {

    }

    @Override
    public void clearItems() {
    }

    @Override
    public void selectItem(SizedComponent component) {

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

    /**
     * Closes only the sides that are SizedComponents; other children are left untouched.
     */
    @Override
    public void close() {
        SizedComponent[] panels = getChildPanels();
        for (SizedComponent panel : panels) {
            if (panel != null) {
                panel.close();
            }
        }
    }

    public SplitPanel withName(String name) {
        setName(name);
        return this;
    }

    public SplitPanel withCaption(String title) {
        setName(title);
        return this;
    }

    @Override
    public int getCount() {
        return uid;
    }

    @Override
    public boolean isLayoutReady() {
        return true;
    }

    /**
     * Always returns a two-slot array, index 0 for left or top and 1 for right or bottom; a slot
     * stays null when that side is empty or not a SizedComponent, such as the placeholder buttons
     * JSplitPane starts with.
     */
    private SizedComponent[] getChildPanels() {
        SizedComponent[] panels = new SizedComponent[2];
        if (getOrientation() == JSplitPane.HORIZONTAL_SPLIT) {
            if (getLeftComponent() instanceof SizedComponent) {
                panels[0] = (SizedComponent) getLeftComponent();
            }
            if (getRightComponent() instanceof SizedComponent) {
                panels[1] = (SizedComponent) getRightComponent();
            }
        }
        else {
            if (getTopComponent() instanceof SizedComponent) {
                panels[0] = (SizedComponent) getTopComponent();
            }
            if (getBottomComponent() instanceof SizedComponent) {
                panels[1] = (SizedComponent) getBottomComponent();
            }
        }
        return panels;
    }

    /**
     * Each side looks up its entry by its id in string form; "loc" must hold a Long, since it is
     * unboxed as long before narrowing to int, and a missing entry throws NullPointerException.
     */
    @Override
    public void setState(StateMap state) {
        SizedComponent[] panels = getChildPanels();
        if (panels[0] != null) {
            panels[0].setState((StateMap) state.get(Integer.toString(panels[0].getCount())));
        }
        if (panels[1] != null) {
            panels[1].setState((StateMap) state.get(Integer.toString(panels[1].getCount())));
        }

        setDividerLocation((int) ((long) state.get("loc")));
    }

    /**
     * Stores each SizedComponent side's non-null snapshot under its id, plus the current divider
     * location under "loc".
     */
    @Override
    public StateMap createState() {
        StateMap state = new StateMap();

        SizedComponent[] panels = getChildPanels();
        if (panels[0] != null) {
            StateMap childState = panels[0].createState();
            if (childState != null) {
                state.put(panels[0].getCount(), childState);
            }
        }
        if (panels[1] != null) {
            StateMap childState = panels[1].createState();
            if (childState != null) {
                state.put(panels[1].getCount(), childState);
            }
        }
        state.put("loc", getDividerLocation());

        return state;
    }

    /**
     * Starts from uid*31+73 and folds in the present sides, left or top first; e.g. uid 3 with one
     * side hashing to 7 gives 166*31+7 = 5153. The divider position is not included.
     */
    @Override
    public int getHash() {
        int result = uid * 31 + 73;

        SizedComponent[] panels = getChildPanels();
        if (panels[0] != null) {
            result = result * 31 + panels[0].getHash();
        }
        if (panels[1] != null) {
            result = result * 31 + panels[1].getHash();
        }

        return result;
    }

    @Override
    public void setMode(int mode) {
        uid = Integer.MAX_VALUE - mode;
    }

    /**
     * Both naming methods end in setName, so each overwrites the value set by the other.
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
