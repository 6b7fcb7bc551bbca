package decor;

import java.util.LinkedList;

import app.layout.Layout;

/**
 * A component that keeps decorators and lets the first layout among them move and grow its bounds.
 */
public interface ListenerHost {
    void addListener(Listener listener);

    void setListeners(LinkedList<Listener> listeners);

    LinkedList<Listener> getListeners();

    ListenerHost attachLayout(Layout layout);

    /**
     * @return the first layout among the decorators, or null.
     */
    Layout currentLayout();

    Layout createLayout();

    default void setAlpha(float alpha) {
    }
}
