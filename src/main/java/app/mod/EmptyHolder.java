/*
 * Declares an empty package-private class with no members or behaviour.
 */
package app.mod;

class EmptyHolder {

}
