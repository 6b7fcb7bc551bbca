package input;

import java.awt.event.FocusEvent;

/**
 * Focus handling of a filtered field; while active it replaces the field's placeholder handling.
 */
public interface FocusHandler {
    /**
     * ActiveFocusHandler always returns true here.
     */
    boolean isActive();

    void onFocusGained(FocusEvent e);

    void onFocusLost(FocusEvent e);
}
