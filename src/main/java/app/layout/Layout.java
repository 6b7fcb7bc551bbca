package app.layout;

import java.awt.Component;

import decor.Decorator;

/**
 * Decorator that shifts the bounds a component is given. With fill, the size grows by the shift
 * so the far edge stays where it was.
 */
public class Layout implements Decorator {
    private Component component;
    private int x;
    private int y;
    /**
     * On by default, so a plain shift also shrinks the size.
     */
    private boolean fill = true;

    public Layout setX(int x) {
        this.x = x;
        return this;
    }

    public Layout setY(int y) {
        this.y = y;
        return this;
    }

    public Layout setFill(boolean fill) {
        this.fill = fill;
        return this;
    }

    public void attach(Component component) {
        this.component = component;
    }

    /**
     * Told the bounds the component was given; the offsets are fixed, so they do not change.
     */
    public void update(int x, int y, int width, int height) {
    }

    public int offsetX() {
        return x;
    }

    public int offsetY() {
        return y;
    }

    public int offsetWidth() {
        // With x = 10 and fill on, a component at 0 with width 100 ends up covering 10..100.
        return fill ? -x : 0;
    }

    public int offsetHeight() {
        return fill ? -y : 0;
    }

    @Override
    public boolean isActive() {
        // Stays inactive until attach is given a component.
        return component != null;
    }
}
