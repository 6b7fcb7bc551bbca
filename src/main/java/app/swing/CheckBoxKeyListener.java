package app.swing;

/**
 * Makes Enter toggle the box while it has keyboard focus.
 */
class CheckBoxKeyListener extends EnterKeyClicker {
    /**
     * All Enter handling lives in EnterKeyClicker; this only narrows the type.
     */
    CheckBoxKeyListener(CheckBoxWidget box) {
        super(box);
    }
}
