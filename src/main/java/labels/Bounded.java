package labels;

/**
 * Something with a position and size.
 */
public interface Bounded {
    /**
     * Each getter is read on its own; no combined rectangle is given.
     */
    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
