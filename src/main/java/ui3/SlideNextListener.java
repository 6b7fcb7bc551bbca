package ui3;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A click on the screenshot shows the next one, after the last the first.
 */
final class SlideNextListener implements ActionListener {
	/**
	 * It passes currentIndex + 1 even after the last image, so the wrap to the first is left to
	 * selectIndex.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		// With the placeholder shown there is nothing to slide.
		if (!ImageSlideshow.images.isEmpty())
			ImageSlideshow.selectIndex(ImageSlideshow.currentIndex + 1);
	}
}
