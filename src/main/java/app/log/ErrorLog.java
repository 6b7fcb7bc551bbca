package app.log;

/**
 * Reports errors that are caught and not passed on.
 */
public class ErrorLog {

    public static void log(Throwable e) {
        // Goes to standard error only.
        e.printStackTrace();
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static void logException(Exception e) {
        log(e);
    }
}
