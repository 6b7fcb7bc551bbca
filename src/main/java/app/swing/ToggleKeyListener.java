package app.swing;

/**
 * Makes Enter toggle the button while it has keyboard focus.
 */
class ToggleKeyListener extends EnterKeyClicker {
    /**
     * All Enter handling lives in EnterKeyClicker; this only narrows the type.
     */
    ToggleKeyListener(LocalizedToggleButton button) {
        super(button);
    }
}
