/*
 * Holds two values of possibly different types in final fields, read back through first() and
 * second().
 */
package app.swing2;

/**
 * Two values kept together.
 */
public class Pair<A, B> {
    private final A first;
    private final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }
}
