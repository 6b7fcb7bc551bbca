package app.swing2;

import app.swing.PlaceholderTextField;
import input.TextChangeHandler;

/**
 * Updates the group when the text field commits its text.
 */
class TextFieldListener implements TextChangeHandler {

    final PlaceholderTextField textField;
    final IndexGroup owner;


    TextFieldListener(IndexGroup owner, PlaceholderTextField textField) {

        this.owner = owner;
        this.textField = textField;
    }


    @Override
    public void onChange() {

        // Empty text or a number beyond int range leaves the stored index unchanged.
        try {
            this.owner.selectedIndex = Integer.parseInt(this.textField.getText());
        } catch (NumberFormatException e) {
        }
    }
}
