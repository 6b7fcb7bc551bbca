package validation;

/**
 * Tells which keys of a state map name a child view: those are the ids, written as numbers.
 */
public class KeyChecker {
    public static final KeyChecker checker = new KeyChecker();

    public boolean check(String key) {
        // The whole key must be digits 0-9: "12" passes, while "", "-1" and "1a" fail.
        return key.matches("\\d+");
    }
}
