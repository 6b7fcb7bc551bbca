/*
 * When Enter is pressed, passes its target label to MainFrame.onSearchTyped; other keys are
 * ignored.
 */
package ui3;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import app.ui.TextLabel;

final class NewSearchKeyListener extends KeyAdapter {
	final TextLabel target;

	NewSearchKeyListener(TextLabel target) {
		this.target = target;
	}

	@Override
	public void keyPressed(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_ENTER)
			MainFrame.onSearchTyped(target);
	}
}
