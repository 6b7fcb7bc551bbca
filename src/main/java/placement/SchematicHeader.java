package placement;

/**
 * The text a .str file starts with, before its first tagged field.
 */
public class SchematicHeader {
    /**
     * Exactly three characters; this class adds nothing after them.
     */
    private static final String HEADER = "STR";

    public static String getHeader() {
        return HEADER;
    }
}
