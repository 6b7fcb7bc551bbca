package input;

/**
 * The rules for filtered text fields.
 */
public class TextRules {
    /**
     * Whole numbers, negative ones included; empty text is allowed while typing.
     */
    public static final TextRule NUMBERS = new TextRule() {
        @Override
        public boolean accepts(String text) {
            // matches checks the whole text: "", "-" and "-12" pass; "+1", "1.5" and " 1" fail.
            return text.matches("-?\\d*");
        }
    };

    public static TextRule maxLength(final int maxLength) {
        return new TextRule() {
            @Override
            public boolean accepts(String text) {
                // Counts chars, so 0 allows only empty text.
                return text.length() <= maxLength;
            }
        };
    }
}
