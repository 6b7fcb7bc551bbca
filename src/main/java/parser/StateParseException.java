package parser;

/**
 * Thrown when a text is not valid state JSON.
 */
public class StateParseException extends Exception {

    /**
     * Keeps the JSON parser's error as the cause, with its message and position.
     */
    public StateParseException(Throwable cause) {
        super(cause);
    }
}
