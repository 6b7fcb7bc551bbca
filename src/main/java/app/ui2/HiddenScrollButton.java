package app.ui2;

import java.awt.Dimension;

import javax.swing.JButton;

/**
 * Arrow button of a thin scroll bar: it takes no space, so the bar shows no arrows.
 */
class HiddenScrollButton extends JButton {

	@Override
	public Dimension getPreferredSize() {
		// A new Dimension on every call, so a caller changing it affects nothing shared.
		return new Dimension(0, 0);
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}
}
