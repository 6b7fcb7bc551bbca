package app.util;

import app.layout.Layout;
import decor.ListenerHost;

/**
 * Adds a layout to a decorated component.
 */
public class LayoutHelper {
    public static void attach(ListenerHost host, Layout layout) {
        host.attachLayout(layout);
    }
}
