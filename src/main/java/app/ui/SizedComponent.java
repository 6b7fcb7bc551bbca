/*
 * Widget whose size lives in a ComponentBounds: setFont and the two update methods recompute its
 * preferences, and the binding can be swapped.
 */
package app.ui;

import java.awt.Font;

import app.layout.ComponentBounds;
import app.swing2.Widget;

public interface SizedComponent extends Widget {
    public void setFont(Font font);
    public void updateWidth();
    public void updateHeight();
    public void setBinding(ComponentBounds binding);
    public ComponentBounds getBinding();
}
