package input;

/**
 * The rules for filtered text fields.
 */
public class KeyChecker {
    /**
     * Whole numbers, negative ones included; empty text is allowed while typing.
     */
    public static final ComponentOption NUMBERS = new ComponentOption() {
        @Override
        public boolean accepts(String text) {
            return text.matches("-?\\d*");
        }
    };

    public static ComponentOption maxLength(final int maxLength) {
        return new ComponentOption() {
            @Override
            public boolean accepts(String text) {
                return text.length() <= maxLength;
            }
        };
    }
}
