package ui3;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import app.action.Callback;
import app.browse.EntryItem;
import app.browse.ItemBase;
import app.layout.ComponentBounds;
import app.mod.ModConstants;
import app.swing2.ImageUtils;
import app.theme.Theme;
import app.ui.AutoButton;
import app.ui.LabelButton;
import de.dravonor.ism.StructureData;
import item.BaseItem;
import lang.Messages;
import tasks.Task;

/**
 * The pictures of the pages and cards, the click helpers of the text labels, and the date and
 * attribute texts.
 */
public class Images {

	/** Stored form of the dates of the structure files, e.g. "20170131184500" */
	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");

	/** The six digit dates of the catalogue, e.g. "170131" */
	private static final DateFormat CATALOGUE_DATE = new SimpleDateFormat("yyMMdd");

	public static final ImageIcon warningIcon = ImageUtils.loadLocalizedIcon("warning");

	/** Shown until the real picture of a card is loaded */
	public static final ImageIcon placeholder = ImageUtils.loadLocalizedIcon("placeholder");

	public static final Icon RELOAD = ImageUtils.loadLocalizedIcon("reload");
	public static final Icon RELOAD_HOVER = ImageUtils.loadLocalizedIcon("reload_hover");
	public static final Icon RELOAD_PRESSED = ImageUtils.loadLocalizedIcon("reload_pressed");

	/**
	 * @return the image at the url, or null when it cannot be loaded
	 */
	public static BufferedImage loadImage(String url) {
		try {
			// Blocks until loaded. A bad url or an image no reader can decode gives null.
			return ImageIO.read(new URL(url));
		} catch (Exception e) {
			return null;
		}
	}

	/** Where the catalogue's screenshots lie, as ThumbnailLoader reads them */
	static final String SCREENSHOT_URL = "https://static.planetminecraft.com/files/resource_media/screenshot/";

	/**
	 * Loads the thumbnail of the structure's first screenshot; slow, so it runs on a loader thread.
	 *
	 * @return the thumbnail, or null when there is none or it cannot be loaded
	 */
	public static ImageIcon iconFor(int id) {
		// Uses only the first part, up to its separator character.
		String link = StructureData.getParts(id)[0].split("\ufffb")[0];
		// The thumbnail name is the screenshot name before its first '.' plus "_thumb.jpg".
		if (link.indexOf('.') < 0)
			return null;
		// Cut at the first dot: "a.b.png" gives "a_thumb.jpg".
		BufferedImage img = loadImage(SCREENSHOT_URL + link.substring(0, link.indexOf('.')) + "_thumb.jpg");
		return img == null ? null : ImageUtils.imageToIcon(img);
	}

	/**
	 * Loads the item's picture again, off the event thread.
	 */
	public static void reloadItem(final BaseItem item) {
		// A new thread per call, so several reloads of one item may overlap.
		new Thread(new Runnable() {
			@Override
			public void run() {
				item.refreshIcon();
			}
		}).start();
	}

	/** The icon that opens the structure's page */
	public static LabelButton createPanelImage(ComponentBounds bounds, ItemBase item) {
		// Loads the icon anew for each button.
		return new LabelButton(bounds, ImageUtils.loadLocalizedIcon("panel"), new ProjectClickListener(item));
	}

	/** The icon that opens the folder holding the structure files */
	public static LabelButton createFileImage(ComponentBounds bounds, ItemBase item) {
		return new LabelButton(bounds, ImageUtils.loadLocalizedIcon("file"), LabelButton.commandListener(new File(Theme.getModDir() + ModConstants.STRUCTURES_DIR).toURI().toString()));
	}

	/** The icon that opens the page of the creator with the given key */
	public static LabelButton createUserImage(ComponentBounds bounds, final String key) {
		// The creator is looked up by key on each click, not when the icon is built.
		return new LabelButton(bounds, ImageUtils.loadLocalizedIcon("user"), e -> MainFrame.showItem(new EntryItem(StructureData.indexOfKey(key))));
	}

	/**
	 * Makes the label run the callback when it is clicked.
	 */
	public static void bind(AutoButton label, Callback callback) {
		label.setCursor(PageResources.HAND_CURSOR);
		// Each call adds another listener, so binding a label twice runs both callbacks on one
		// press.
		label.addMouseListener(new CallbackClickListener(callback));
	}

	/**
	 * Makes the label run the task when it is clicked.
	 */
	public static void onClick(AutoButton label, Task task) {
		// The task then runs on the event thread, during the press.
		bind(label, task::run);
	}

	/**
	 * @param dataFile a date written with DATE_FORMAT
	 * @return the date in the user's format, or the text itself when it is not such a date
	 */
	public static String formatDate(String dataFile) {
		try {
			// SimpleDateFormat is not thread-safe, so calls on the shared formats must not overlap
			// across threads. parse reads from the start of the text and ignores anything after
			// the date.
			return DateFormat.getDateTimeInstance().format(DATE_FORMAT.parse(dataFile));
		} catch (ParseException e) {
			return dataFile;
		}
	}

	/**
	 * @param sixDigitDate a catalogue date, yyMMdd
	 * @return the date in the user's format
	 */
	public static String formatText(String sixDigitDate) {
		try {
			// yy is read as a year from 80 years back to 20 years ahead, so "170131" falls in
			// 2017.
			return DateFormat.getDateInstance().format(CATALOGUE_DATE.parse(sixDigitDate));
		} catch (ParseException e) {
			return sixDigitDate;
		}
	}

	/**
	 * @return e.g. "Width: 12, " for ("i.wdt", "12", ", ")
	 */
	public static String formatAttribute(String key, String value, String sep) {
		return Messages.get(key) + ": " + value + sep;
	}

	public static String formatLastAttribute(String key, String value) {
		// E.g. "Width: 12", with nothing after the value.
		return formatAttribute(key, value, "");
	}
}
