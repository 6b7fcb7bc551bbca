package labels;

/**
 * Something with a position and size.
 */
public interface Labelled {
    int getX();

    int getY();

    int getWidth();

    int getHeight();
}
