/*
 * Test source that names each new state from the test's shared counter, falling back to Frank past
 * the list; setState ignores its input and getHash returns 0.
 */
package history;

import state.StateMap;

class TestStateSource implements StateSource {
	final StateHistoryTest owner;

	TestStateSource(StateHistoryTest owner) {
		this.owner = owner;
	}

	@Override
	public void setState(StateMap codes) {
	}

	@Override
	public StateMap createState() {
		owner.counter++;
		StateMap codes = new StateMap();
		codes.put("name", owner.counter < StateHistoryTest.NAMES.length ? StateHistoryTest.NAMES[owner.counter] : "Frank");
		return codes;
	}

	@Override
	public int getHash() {
		return 0;
	}
}
