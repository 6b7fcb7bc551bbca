package input;

import app.swing.PlaceholderTextField;

/**
 * Like StrictRuleFilter, but the field's placeholder always passes, so a hint can be shown in
 * a filtered field.
 */
public class PlaceholderRuleFilter extends RuleFilter {

    public PlaceholderRuleFilter(PlaceholderTextField field, FocusHandler worker, TextRule[] options) {
        super(field, worker, options);
    }

    @Override
    protected boolean allows(String text) {
        // Only the whole placeholder passes unchecked; part of it, e.g. while typing, must still
        // meet every rule.
        return text.equals(field.getPlaceholder()) || accepted(text);
    }
}
