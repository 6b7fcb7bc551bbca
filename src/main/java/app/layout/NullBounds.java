/*
 * Bounds that have a container but never move their view, because layoutWithin does nothing.
 */
package app.layout;

import app.ui2.FrameView;

public class NullBounds extends ComponentBounds {
    public NullBounds(FrameView container) {
        super(container);
    }
    
    @Override
    public void layoutWithin(int x, int y, int width, int height) {
        // Does nothing!
    }
}
