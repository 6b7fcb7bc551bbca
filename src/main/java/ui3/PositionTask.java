package ui3;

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
		// Sizes the right scroll to fit the menu plus 20 pixels of width and down to the
		// dropdown's bottom plus the popup gap.
		MainFrame.rightScroll.setContentSize(menu.getX() + menu.getWidth() + 20, dropdown.getY() + dropdown.getHeight() + Theme.getPopupGap());
	}
}
