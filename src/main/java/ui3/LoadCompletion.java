package ui3;

import app.browse.ItemBase;
import app.browse.TextItem;
import app.layout.ComponentBounds;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.LabelButton;
import app.ui.SizedComponent;
import java.awt.Dimension;
import java.util.List;
import javax.swing.ImageIcon;
import lang.Messages;
import ui2.ComponentPanel;

/**
 * Runs when the screenshots of a structure's page are loaded: builds the slideshow, or the
 * placeholder when none could be loaded, then the structure's data below it.
 */
final class LoadCompletion implements Runnable, PageResources {
	final ComponentPanel panel;
	final ItemBase entry;
	final boolean isText;
	final String author;
	final ComponentPanel container;
	// The list of the show that started this load.
	final List<ImageIcon> images = ImageSlideshow.images;

	/**
	 * Must be created while the show it belongs to is current, since images is taken at
	 * construction.
	 */
	LoadCompletion(final ComponentPanel panel, final ItemBase entry, final boolean isText, final String author, final ComponentPanel container) {
		this.panel = panel;
		this.entry = entry;
		this.isText = isText;
		this.author = author;
		this.container = container;
	}

	@Override
	public void run() {
		// Leaving the page or showing another entry replaced the list; this page is gone.
		if (ImageSlideshow.images != images)
			return;

		// The image area takes the largest screenshot, so the rows below stay put while sliding.
		final Dimension max = images.isEmpty() ? new Dimension(THUMBNAIL_PLACEHOLDER.getIconWidth(), THUMBNAIL_PLACEHOLDER.getIconHeight()) : ImageSlideshow.maxIconSize(images);
		// Starts at the first image, matching the first slider button, which is shown as selected.
		ImageSlideshow.currentIndex = 0;
		ImageSlideshow.imageLabel = new LabelButton(ComponentBounds.parse("[[<30>" + max.width + ",[]<25>" + max.height, panel), images.isEmpty() ? THUMBNAIL_PLACEHOLDER : images.get(0), new SlideNextListener());
		SizedComponent last = ImageSlideshow.imageLabel;

		ImageSlideshow.sliderButtons = new LabelButton[images.size()];
		for (int i = 0; i < images.size(); i++) {
			// The first button sits below the image and shows the selected icon; each later one
			// sits to the right of the one before.
			ImageSlideshow.sliderButtons[i] = new LabelButton(ComponentBounds.parse(i == 0 ? "[[p,[]<8>p" : "[]<4>p,||p", i == 0 ? ImageSlideshow.imageLabel : ImageSlideshow.sliderButtons[i - 1]), i == 0 ? ImageSlideshow.sliderButtonSelected : ImageSlideshow.sliderButton, new SlideSelectListener(i));
		}
		ImageSlideshow.captionLabel = null;
		if (!images.isEmpty()) {
			// Assumes one caption for each image, in the same order.
			ImageSlideshow.captionLabel = row(ImageSlideshow.sliderButtons[0], ImageSlideshow.captions.get(0));
			last = ImageSlideshow.captionLabel;
		}

		AutoButton label = row(last, Messages.get("i.cre") + ": " + author);
		if (isText) {
			final TextItem parts = (TextItem) entry;
			// Tag names joined by ", "; with no tags the text after the label is empty.
			String names = "";
			for (int i = 0; i < parts.getTagCount(); i++)
				names += (i > 0 ? ", " : "") + parts.getTagName(i);
			label = row(label, Messages.get("te.strs") + ": " + names);
		}
		// Types 1 to 9: blocks, area, the five counts, updated and posted.
		for (int type = 1; type <= 9; type++)
			label = row(label, entry.getValueText(type));

		// Set only after every part of the page exists.
		ImageSlideshow.active = true;

		// The page cuts off what lies below its end, so it is laid out once with room for every
		// row, then ends 50 pixels below the last one.
		final int width = Math.max(max.width + 100, 750);
		// The width is at least 750: a 900 wide screenshot gives 1000.
		resizePage(width, panel.getY() + max.height + 1000);
		// The label's position is read only after the first resize has laid the page out.
		resizePage(width, label.getY() + label.getHeight() + 50);
		MainFrame.getRightScroll().repaint();
	}

	private static void resizePage(final int width, final int height) {
		final Dimension size = new Dimension(width, height);
		MainFrame.getPages()[11].setFrameSize(size);
		MainFrame.getRightScroll().setContentSize(size);
		MainFrame.getRightScroll().validate();
	}

	/**
	 * A plain text row below above.
	 */
	private static AutoButton row(final SizedComponent above, final String text) {
		final AutoButton label = new AutoButton(ComponentBounds.parse("[[<>p,[]<8>p", above)).withPlainText(text);
		label.setForeground(Theme.foreground());
		label.setFont(Theme.font());
		// One line per row, so each row's height and the page end are known.
		label.setLineWrap(false);
		return label;
	}
}
