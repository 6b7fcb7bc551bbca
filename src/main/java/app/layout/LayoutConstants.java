/*
 * Holds the spec characters and the bit flags that ComponentBounds keeps in one int. The bits come
 * in groups of three, one choice per group: X anchor bits 0..2, X reference side 3..5, Y anchor
 * 6..8, Y reference side 9..11, width mode 12..14 and height mode 15..17. parseSpec builds bits
 * 0..11 by shifting 1 by the group offset.
 */
package app.layout;

public interface LayoutConstants {
    /**
     * parseSpec treats any character other than the start and centre characters as end.
     */
    final static char ANCHOR_START_CHAR = '[';
    final static char ANCHOR_CENTER_CHAR = '|';
    final static char ANCHOR_END_CHAR = ']';
    
    final static int X_ANCHOR_START  = 0b0001;
    final static int X_ANCHOR_CENTER = 0b0010;
    final static int X_ANCHOR_END    = 0b0100;
    final static int X_REF_START  = 0b00001000;
    final static int X_REF_CENTER = 0b00010000;
    final static int X_REF_END    = 0b00100000;
    final static int Y_ANCHOR_START  = 0b000001000000;
    final static int Y_ANCHOR_CENTER = 0b000010000000;
    final static int Y_ANCHOR_END    = 0b000100000000;
    final static int Y_REF_START  = 0b00001000000000;
    final static int Y_REF_CENTER = 0b00010000000000;
    final static int Y_REF_END    = 0b00100000000000;
    final static int WIDTH_PREFERRED    = 0b0001000000000000;
    final static int WIDTH_FILL         = 0b0010000000000000;
    final static int WIDTH_FIXED        = 0b0100000000000000;
    final static int HEIGHT_PREFERRED   = 0b1000000000000000;
    final static int HEIGHT_FILL        = 0b00010000000000000000;
    final static int HEIGHT_FIXED       = 0b00100000000000000000;
}
