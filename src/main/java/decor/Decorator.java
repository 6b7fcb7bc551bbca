package decor;

/**
 * A decorator added to a component: a bounds layout or a painter.
 */
public interface Decorator {
    /**
     * LayoutFactory.fromDecorators returns the first Layout whatever this flag says.
     */
    boolean isActive();
}
