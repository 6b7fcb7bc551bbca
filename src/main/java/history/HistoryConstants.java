package history;

import constants.BaseConstants;

/**
 * Save modes, result flags returned by navigation, and prime numbers for hash building.
 */
public interface HistoryConstants extends BaseConstants {

    String STATE_EXTENSION = ".state";

    /**
     * save just the last recent state
     */
    int MODE_SAVE_LAST = 0;
    /**
     * save just the current state
     */
    int MODE_SAVE_CURRENT = 1;
    /**
     * save all states up to the current
     */
    int MODE_SAVE_HISTORY = 2;
    /**
     * save the complete history (also redos)
     */
    int MODE_SAVE_ALL = 3;

    /**
     * Bit flags returned by goTo, undo and redo. NEXT and PREV record whether a move was possible
     * before the call; the CHANGED bits record that it flipped.
     */
    int FLAG_NEXT = 1;
    int FLAG_CHANGED_NEXT = 1<<1;
    int FLAG_CHANGED_PREV = 1<<2;
    int FLAG_PREV = 1<<3;

    int PRIME_2 = 2;
    int PRIME_3 = 3;
    int PRIME_5 = 5;
    int PRIME_7 = 7;
    int PRIME_13 = 13;
    int PRIME_17 = 17;
    int PRIME_19 = 19;
    int PRIME_23 = 23;
    int PRIME_29 = 29;
    int PRIME_31 = 31;
    int PRIME_37 = 37;
    int PRIME_41 = 41;
    int PRIME_43 = 43;
    int PRIME_47 = 47;
    int PRIME_53 = 53;
    int PRIME_59 = 59;
    int PRIME_61 = 61;
    int PRIME_67 = 67;
    int PRIME_71 = 71;
    int PRIME_73 = 73;
    int PRIME_79 = 79;
}
