package decor;

import java.util.LinkedList;

import app.layout.Layout;

/**
 * A component that keeps decorators and lets the first layout among them move and grow its bounds.
 */
public interface DecoratorHost {
    void addDecorator(Decorator listener);

    void setDecorators(LinkedList<Decorator> listeners);

    LinkedList<Decorator> getDecorators();

    /**
     * Returns a host so calls can chain; LayoutHelper ignores the result.
     */
    DecoratorHost attachLayout(Layout layout);

    /**
     * @return the first layout among the decorators, or null.
     */
    Layout currentLayout();

    Layout createLayout();

    /**
     * Does nothing unless overridden, so a host may ignore alpha.
     */
    default void setAlpha(float alpha) {
    }
}
