/*
 * Shared values: the platform line separator, three integer mode codes and a default flag.
 */
package app.swing2;

/**
 * Commonly used constants.
 */
public interface Constants {

    String LINE_SEPARATOR = System.getProperty("line.separator");

    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    boolean DEFAULT_DISABLED = false;

}
