/*
 * Text area that keeps a reference to the StyledLabel holding it.
 */
package app.swing;

class LabeledFieldText extends LocalizedTextArea {
    
    final StyledLabel owner;
    
    LabeledFieldText(StyledLabel el) {
        this.owner = el;
    }
}
