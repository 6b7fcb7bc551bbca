package decor;

import java.awt.Component;
import java.awt.Graphics;

/**
 * A decorator that paints the background of its component; while active, the component skips its own fill.
 */
public interface Painter extends Decorator {
    /**
     * The component is passed on each call, so one painter can serve several components.
     */
    void paint(Graphics g, Component component);
}
