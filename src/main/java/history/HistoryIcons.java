/*
 * Builds two sets of four themed button icons, once per run, by tinting the theme's icon image
 * with its normal, rollover, pressed and disabled colours. The next set uses the tinted images as
 * they are, and the prev set mirrors them horizontally.
 */
package history;

import java.awt.image.BufferedImage;

import javax.swing.Icon;

import app.swing2.ImageUtils;
import app.theme.Theme;

public class HistoryIcons {

	public static Icon nextIcon;
	public static Icon nextRolloverIcon;
	public static Icon nextPressedIcon;
	public static Icon nextDisabledIcon;

	public static Icon prevIcon;
	public static Icon prevRolloverIcon;
	public static Icon prevPressedIcon;
	public static Icon prevDisabledIcon;

	/**
	 * Set before the work starts, so later calls return at once and keep the icons made from the
	 * theme in effect at the first call.
	 */
	private static boolean initialized = false;

	public static void loadIcons() {
		if (!initialized) {
			initialized = true;
			BufferedImage forwardIcon1 = ImageUtils.tint(Theme.getIconImage(), Theme.getNormalColor());
			BufferedImage forwardIcon2 = ImageUtils.tint(Theme.getIconImage(), Theme.getRolloverColor());
			BufferedImage forwardIcon3 = ImageUtils.tint(Theme.getIconImage(), Theme.getPressedColor());
			BufferedImage forwardIcon4 = ImageUtils.tint(Theme.getIconImage(), Theme.getDisabledColor());

			nextIcon = ImageUtils.imageToIcon(forwardIcon1);
			nextRolloverIcon = ImageUtils.imageToIcon(forwardIcon2);
			nextPressedIcon = ImageUtils.imageToIcon(forwardIcon3);
			nextDisabledIcon = ImageUtils.imageToIcon(forwardIcon4);

			prevIcon = ImageUtils.imageToIcon(ImageUtils.flipHorizontal(forwardIcon1));
			prevRolloverIcon = ImageUtils.imageToIcon(ImageUtils.flipHorizontal(forwardIcon3));
			prevPressedIcon = ImageUtils.imageToIcon(ImageUtils.flipHorizontal(forwardIcon2));
			prevDisabledIcon = ImageUtils.imageToIcon(ImageUtils.flipHorizontal(forwardIcon4));
		}
	}
}
