package app.orient;

/**
 * Marks a thing that carries a rotation and flips.
 */
public interface Rotatable {
}
