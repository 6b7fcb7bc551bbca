package app.util;

import app.layout.Layout;
import decor.DecoratorHost;

/**
 * Adds a layout to a decorated component.
 */
public class LayoutHelper {
    /**
     * The host returned by attachLayout is dropped.
     */
    public static void attach(DecoratorHost host, Layout layout) {
        host.attachLayout(layout);
    }
}
