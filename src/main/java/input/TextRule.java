package input;

/**
 * One rule for the text of a filtered field.
 */
public interface TextRule {
    /**
     * @param text the whole text the field would hold after the edit.
     */
    boolean accepts(String text);
}
