package render;

import java.awt.Graphics;

import app.ui.SizedComponent;
import decor.Decorator;

/**
 * A panel decorator that paints for one child, found by its id.
 */
public interface ChildPainter extends Decorator {
    /**
     * The id of the one child this decorator paints for.
     */
    int getTargetUid();

    void paintChild(Graphics g, SizedComponent child);
}
