package ui3;

import java.awt.Dimension;

import app.theme.Theme;
import app.ui.DropdownBox;
import app.ui.LabelButton;

final class PositionTask implements Runnable {
	final DropdownBox menu;
	final LabelButton dropdown;
	PositionTask(DropdownBox menu, LabelButton dropdown) {
		this.menu = menu;
		this.dropdown = dropdown;
	}

	@Override
	public void run() {
		// Sizes page 10 and the right scroll to fit the menu plus 20 pixels of width and down to
		// the dropdown's bottom plus the popup gap.
		Dimension size = new Dimension(menu.getX() + menu.getWidth() + 20, dropdown.getY() + dropdown.getHeight() + Theme.getPopupGap());
		MainFrame.pages[10].setFrameSize(size);
		MainFrame.rightScroll.setContentSize(size);
	}
}
