package input;

/**
 * Called on every change of a text field's text.
 */
public interface TextChangeHandler {
    /**
     * Gets no event or text; the handler reads what it needs from the field.
     */
    void onChange();
}
