package ui3;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import app.action.Callback;

/**
 * Runs the callback each time the label it is bound to is pressed (Images.bind).
 */
final class CallbackClickListener extends MouseAdapter {

	final Callback callback;

	CallbackClickListener(final Callback callback) {
		this.callback = callback;
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		// Runs on press, not release, once per press, so a double click runs it twice.
		callback.invoke();
	}
}
