package ui3;

/**
 * Marks the classes that take part in the structure search.
 */
public interface SearchFilter {
}
