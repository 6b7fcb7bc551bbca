package ui3;

import app.browse.ItemBase;
import app.swing2.ImageUtils;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.List;
import javax.swing.ImageIcon;
import tasks.Task;

/**
 * Loads one screenshot of the entry for the slideshow. A screenshot that cannot be loaded is left
 * out.
 */
final class ScreenshotTask implements Task {

	final ItemBase entry;
	final int index;
	// The lists of the show that queued this task; a later show replaces the static ones.
	final List<ImageIcon> images = ImageSlideshow.images;
	final List<String> captions = ImageSlideshow.captions;

	/**
	 * index must be a valid position in entry.getPaths(), or run throws before any list is
	 * touched.
	 */
	ScreenshotTask(final ItemBase entry, final int index) {
		this.entry = entry;
		this.index = index;
	}

	@Override
	public void run() {
		// Field 0 of the record is the screenshot file, field 1, when present, its caption.
		final String[] fields = entry.getPaths()[index].split("\ufffb");
		final BufferedImage img = Images.loadImage(Images.SCREENSHOT_URL + fields[0]);
		// Nothing is added on failure, so both lists keep the same length.
		if (img == null)
			return;
		// Both lists are added to under one lock, so each caption stays at its image's index.
		synchronized (images) {
			// Images are appended in the order tasks finish, not by index.
			images.add(ImageUtils.imageToIcon((Image) img));
			// A record without the separator splits into one field, so its caption is the empty
			// string.
			captions.add(fields.length > 1 ? fields[1] : "");
		}
	}
}
