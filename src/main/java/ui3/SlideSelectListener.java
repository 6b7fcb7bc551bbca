package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A slider button: shows the screenshot at its index.
 */
final class SlideSelectListener implements ActionListener {
	/**
	 * The index is fixed when the button is made and is not checked against the number of loaded
	 * images.
	 */
	final int index;

	SlideSelectListener(final int index) {
		this.index = index;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		ImageSlideshow.selectIndex(index);
	}
}
