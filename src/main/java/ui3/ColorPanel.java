/*
 * Scroll panel that, after its own close, resets the shared left scroll's background to the theme
 * background color.
 */
package ui3;

import java.awt.Color;
import java.awt.Dimension;

import app.layout.ComponentBounds;
import app.theme.Theme;
import ui2.ScrollPanel;

class ColorPanel extends ScrollPanel {
	final MainFrame owner;

	ColorPanel(MainFrame owner, ComponentBounds binding, Color background, Dimension size) {
		super(binding, background, size);
		this.owner = owner;
	}

	@Override
	public void close() {
		super.close();
		MainFrame.leftScroll.setBackground(Theme.getBackgroundColor());
	}
}
