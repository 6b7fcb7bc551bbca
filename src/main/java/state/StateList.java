package state;

import java.util.ArrayList;

/**
 * A JSON array inside a StateMap.
 */
public class StateList extends ArrayList<Object> {
}
