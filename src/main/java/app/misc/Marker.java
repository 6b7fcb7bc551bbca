/*
 * Declares an empty package-private class that has no members.
 */
package app.misc;

class Marker {
    
}
