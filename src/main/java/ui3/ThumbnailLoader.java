/*
 * Runnable, started on its own thread by the structure panel, that fetches a structure's
 * screenshot and sets it as the label's icon.
 */
package ui3;

import java.awt.image.BufferedImage;

import app.schematic.Structure;
import app.swing2.ImageUtils;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;

final class ThumbnailLoader implements Runnable {

	final Structure structure;
	final LabelButton imageLabel;

	ThumbnailLoader(final Structure one, final LabelButton label) {
		this.structure = one;
		this.imageLabel = label;
	}

	@Override
	public void run() {
		// The file name is the row text before the first of each of the two separator characters.
		String link = StructureData.partList.getRow(structure.getId()).split("\ufffc")[0]
				.split("\ufffb")[0];
		// The thumbnail name replaces everything from the first dot with _thumb.jpg.
		BufferedImage img = Images.loadImage(
				Images.SCREENSHOT_URL
						+ link.substring(0, link.indexOf('.')) + "_thumb.jpg");
		// fall back to the full-size screenshot when no thumbnail could be loaded
		if (img == null)
			img = Images.loadImage(Images.SCREENSHOT_URL
					+ link);
		// If neither load returns an image, the placeholder stays.
		if (img != null)
			imageLabel.setIcon(ImageUtils.imageToIcon(img));
	}
}
