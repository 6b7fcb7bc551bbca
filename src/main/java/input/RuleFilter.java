/*
 * Document filter that builds the text an insert or replacement would produce and applies the
 * change only if the subclass's allows() accepts that text; rejected changes are dropped with no
 * feedback.
 */
package input;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import app.swing.PlaceholderTextField;

/**
 * Lets an insert or replacement into a field through only when the text it gives is allowed.
 */
public abstract class RuleFilter extends DocumentFilter {
    protected final PlaceholderTextField field;
    private final TextRule[] options;

    public RuleFilter(PlaceholderTextField field, FocusHandler worker, TextRule[] options) {
        this.field = field;
        this.options = options;
    }

    protected abstract boolean allows(String text);

    /**
     * @return whether every option accepts the text.
     */
    protected boolean accepted(String text) {
        // An empty options array accepts any text.
        for (TextRule option : options) {
            if (!option.accepts(text)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        // An insert becomes a zero-length replacement, so it goes through the same check.
        replace(fb, offset, 0, string, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        String old = fb.getDocument().getText(0, fb.getDocument().getLength());
        // Example: old text "abc", offset 1, length 1 and text "X" give "aXc"; null text counts as
        // a plain removal.
        String result = old.substring(0, offset) + (text == null ? "" : text) + old.substring(offset + length);
        if (allows(result)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }
}
