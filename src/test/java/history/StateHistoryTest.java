/*
 * Checks StateHistory against a source that names each captured state from a shared counter. Each
 * test starts from five pushes, which put Alice through Erin at entries 0 to 4 with position 5.
 * The tests then trace undo, discard and push against the stored strings, decoded by a fresh
 * parser.
 */
package history;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import state.StateMap;
import parser.StateParser;
import parser.StateParseException;

public class StateHistoryTest {
	final static String[] NAMES = new String[]{"Alice", "Bob", "Carol", "Dave", "Erin"};
	private final static String DEFAULT_NAME = "Frank";

	private static StateSource source;
	private static StateHistory history;

	static int counter;

	@Before
	public void setUp() {
		// Starting at -1 makes the first createState use index 0; the static fields are rebuilt
		// before every test.
		counter = -1;
		source = new TestStateSource(this);
		history = new StateHistory(source, true);
		for (int i = 0; i < NAMES.length; i++) {
			history.pushState();
		}
	}

	@Test
	public void testStatesStored() {
		// stateCount is 5 here because no undo has run, and entry i holds NAMES[i] with a hash of
		// 0, read back as a long.
		for (int i = 0; i < history.stateCount(); i++) {
			StateMap expectedState = new StateMap();
			expectedState.put("name", NAMES[i]);
			expectedState.put("hash", (long) source.getHash());
			StateParser parser = new StateParser();
			StateMap parsedState = null;
			try {
				parsedState = (StateMap) parser.parse(history.stateAt(i));
			} catch (StateParseException e) {
				e.printStackTrace();
			}
			assertEquals("failed add", expectedState, parsedState);
		}
	}

	@Test
	public void testNoNextAtStart() {
		assertEquals(false, history.hasNext());
	}

	@Test
	public void testRedoAtEndThrows() {
		try {
			history.redo();
			assertEquals(true, false);
		} catch (IllegalArgumentException e) {
			assertEquals(true, true);
		}
	}

	@Test
	public void testHasPrevious() {
		assertEquals(true, history.hasPrevious());
	}

	/**
	 * The five pushes in setUp leave earlier entries, so undo must succeed here.
	 */
	@Test
	public void testUndoAtStart() {
		try {
			history.undo();
			assertEquals(true, true);
		} catch (IllegalArgumentException e) {
			assertEquals(true, false);
		}
	}

	@Test
	public void testUndoFlags() {

		// Auto commit pushes a sixth entry, Frank, and position then falls from 6 to 4, showing
		// Erin; next becomes available while prev stays available.
		int result = history.undo();
		StateMap expectedState = new StateMap();
		expectedState.put("name", NAMES[NAMES.length - 1]);
		expectedState.put("hash", (long) source.getHash());
		StateParser parser = new StateParser();
		StateMap parsedState = null;
		try {
			parsedState = (StateMap) parser.parse(history.currentState());
		} catch (StateParseException e) {
			e.printStackTrace();
		}
		assertEquals("state didn't change correctly", expectedState, parsedState);
		assertEquals("returned value is not correctly: changedNext", true, StateHistory.isChangedNext(result));
		assertEquals("returned value is not correctly: changedPrev", false, StateHistory.isChangedPrev(result));
	}

	@Test
	public void testDiscardRedo() {
		// The first undo leaves size 6 and position 4, and the second only moves to 3, so
		// discarding keeps three entries.
		history.undo();
		history.undo();
		history.discardRedoStates();

		assertEquals("cut failed", NAMES.length - 2, history.stateCount());
	}

	@Test
	public void testStoreAfterUndo() {
		history.undo();
		history.undo();
		// The fallback name appears because the counter already went past the name list during the
		// auto commit. The pushed state replaces the shown one and is the last entry.
		history.pushState();
		StateMap expectedState = new StateMap();
		expectedState.put("name", DEFAULT_NAME);
		expectedState.put("hash", (long) source.getHash());
		StateParser parser = new StateParser();
		StateMap parsedState = null;
		try {
			parsedState = (StateMap) parser.parse(history.stateAt(NAMES.length - 2));
		} catch (StateParseException e) {
			e.printStackTrace();
		}
		assertEquals("store state failed", expectedState, parsedState);
		assertEquals(NAMES.length - 1, history.stateCount());
	}
}
