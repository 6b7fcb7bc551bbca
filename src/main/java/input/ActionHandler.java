package input;

/**
 * Called on every change of a text field's text.
 */
public interface ActionHandler {
    void onChange();
}
