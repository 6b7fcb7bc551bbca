/*
 * Groups three package-private int fields and has no behavior of its own.
 */
package app.misc;

class IntTriple {
    
    int first, second, third;
    
}
