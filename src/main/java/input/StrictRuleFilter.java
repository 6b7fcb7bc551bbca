package input;

import app.swing.PlaceholderTextField;

/**
 * Lets through only text that every option accepts.
 */
public class StrictRuleFilter extends RuleFilter {

    public StrictRuleFilter(PlaceholderTextField field, FocusHandler worker, TextRule[] options) {
        super(field, worker, options);
    }

    @Override
    protected boolean allows(String text) {
        // Unlike PlaceholderRuleFilter, the placeholder text gets no exception here.
        return accepted(text);
    }
}
