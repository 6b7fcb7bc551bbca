package decor;

import java.awt.Component;
import java.util.LinkedList;

import app.layout.Layout;

/**
 * Finds and makes the layouts of decorated components.
 */
public class LayoutFactory {

    /**
     * @return the first layout in the list, or null when there is none or no list.
     */
    public static Layout fromDecorators(LinkedList<Decorator> listeners) {
        if (listeners != null) {
            for (Decorator listener : listeners) {
                // Checks the type only, not isActive; decorators that are not layouts are skipped.
                if (listener instanceof Layout) {
                    return (Layout) listener;
                }
            }
        }
        return null;
    }

    /**
     * A new layout bound to the component and added to the host's decorators.
     */
    public static Layout forHost(Component component, DecoratorHost host) {
        Layout layout = new Layout();
        // Nothing is looked up first, so repeated calls add more layouts, and fromDecorators keeps
        // returning the first.
        host.addDecorator(layout);
        layout.attach(component);
        return layout;
    }
}
