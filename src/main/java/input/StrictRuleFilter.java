package input;

import app.swing.PlaceholderTextField;

/**
 * Lets through only text that every rule accepts.
 */
public class StrictRuleFilter extends RuleFilter {

    public StrictRuleFilter(PlaceholderTextField field, FocusHandler focusHandler, TextRule[] rules) {
        super(field, focusHandler, rules);
    }

    @Override
    protected boolean allows(String text) {
        return accepted(text);
    }
}
