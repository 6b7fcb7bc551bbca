/*
 * The view a StateHistory records: createState captures it, setState restores it, and getHash tags
 * saved entries.
 */
package history;

import state.StateMap;

public interface StateSource {
    void setState(StateMap state);

    StateMap createState();

    int getHash();
}
