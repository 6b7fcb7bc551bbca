/*
 * Encodes a StateMap that holds a nested map, a list and a number, parses the text back with
 * StateParser, and checks the types that come out; truncated text must raise StateParseException.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import parser.StateParseException;
import parser.StateParser;

/**
 * The form StateHistory stores: children under their count, a hash, encoded and parsed back.
 */
public class StateMapTest {

    @Test
    public void roundTripGivesStateContainersAndLongs() throws StateParseException {
        StateMap child = new StateMap();
        child.put("val", 7);
        StateList list = new StateList();
        // The non-ASCII characters check that text survives both encode and parse.
        list.add("a \u00e9\uFFFC");
        list.add(3);
        StateMap state = new StateMap();
        state.put(2, child);
        state.put("plc", list);
        state.put("hash", 0);

        StateMap parsed = (StateMap) new StateParser().parse(state.encode());

        // The int key 2 comes back as the string "2", and every number comes back as a Long.
        assertEquals(7L, ((StateMap) parsed.get("2")).get("val"));
        assertTrue(parsed.get("plc") instanceof StateList);
        assertEquals(Arrays.asList("a \u00e9\uFFFC", 3L), parsed.get("plc"));
        assertEquals(0L, parsed.get("hash"));
    }

    @Test(expected = StateParseException.class)
    public void brokenTextThrows() throws StateParseException {
        new StateParser().parse("{\"hash\":");
    }
}
