package constants;

/**
 * Common root of the constant interfaces.
 */
public interface BaseConstants {
}
