package app.action;

/**
 * Run when the label it is bound to is clicked (Images.bind, Images.makeClickable).
 */
public interface Callback
{
    /**
     * Takes no arguments, so whatever the callback acts on must be held by the implementing
     * object.
     */
    void invoke();
}
