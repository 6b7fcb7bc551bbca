package app.swing2;

import labels.Bounded;
import history.StateSource;
import constants.BaseConstants;

/**
 * Common methods of a component.
 */
public interface Widget extends Bounded, BaseConstants, StateSource {

    /**
     * Close this component.
     */
    void close();


    // === SETTERS =================== //

    // === TITLE AND NAME ---------------- //

    /**
     * Set identifier String of this component.
     * @param name label of this component.
     */
    void setName(String name);

    /**
     * Set title of this component.
     * @param title title of this component.
     */
    Widget withTitle(String title);

    /**
     * Set label of this component.
     * @param label label of this component.
     */
    Widget withLabel(String label);

    /**
     * Set size and position of this component.
     * @param x x position.
     * @param y y position.
     * @param width width.
     * @param height height.
     */
    void setBounds(int x, int y, int width, int height);

    /**
     * @return identifier String of this component.
     */
    String getName();

    /**
     * Get number of elements in this component.
     * @return number of elements in this component.
     */
    int getCount();

    /**
     * @return x position of this component.
     */
    @Override int getX();

    /**
     * @return y position of this component.
     */
    @Override int getY();

    /**
     * @return width of this component.
     */
    @Override int getWidth();

    /**
     * @return height of this component.
     */
    @Override int getHeight();

    /**
     * @return whether this component is active.
     */
    boolean isLayoutReady();
}
