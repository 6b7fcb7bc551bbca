/*
 * Holds a window's intended placement as flag bits plus short values, applies it to a JFrame, and
 * persists it as a setting under a key. The builder-style setters fill in values and adjust flags,
 * and setFrame supplies the frame. restore then reads any saved placement, applies size limits and
 * bounds, and keeps nothing but the flags. Because it calls setUndecorated, which Swing allows
 * only before the frame is displayable, restore must run before the frame is shown. save writes
 * either the fullscreen code or an x,y,width,height string back under the same key.
 */
package app.ui2;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

import settings.Setting;
import settings.Settings;

public class WindowStateStore implements ScreenConstants {
	private static final String SEPARATOR = ",";

	private JFrame frame;
	private String key;
	/**
	 * Slot 0 holds the flags and slots 1 to 8 hold position, size and size limits. Every value is
	 * narrowed to a short, so anything above 32767 wraps.
	 */
	private short[] values = new short[SETTINGS_LENGTH];

	public WindowStateStore() {}

	/**
	 * Starts with the given flags and a minimum size of the smallest nonzero preset, 176x99.
	 */
	public WindowStateStore(int flags) {
		this.addFlags(flags);
		this.setMinSizeIndex(RESOLUTION_1);
	}

	public WindowStateStore setPosition(int x, int y) {
		values[X_INDEX] = (short) x;
		values[Y_INDEX] = (short) y;
		// Setting a position clears FLAG_SIZE. Unless the window is maximized, restore then uses
		// setBounds instead of centering.
		return removeFlags(FLAG_SIZE);
	}

	public WindowStateStore setSizeIndex(int i) {
		values[WIDTH_INDEX] = (short) RESOLUTIONS[i].width;
		values[HEIGHT_INDEX] = (short) RESOLUTIONS[i].height;
		// Choosing a size clears the maximized flag, so restore will not maximize unless a saved
		// fullscreen code sets that flag again.
		return removeFlags(FLAG_MAXIMIZED);
	}

	public WindowStateStore setSize(int width, int height) {
		values[WIDTH_INDEX] = (short) width;
		values[HEIGHT_INDEX] = (short) height;
		return removeFlags(FLAG_MAXIMIZED);
	}

	public WindowStateStore setMinSizeIndex(int i) {
		values[MIN_WIDTH_INDEX] = (short) RESOLUTIONS[i].width;
		values[MIN_HEIGHT_INDEX] = (short) RESOLUTIONS[i].height;
		return addFlags(FLAG_MIN_SIZE);
	}

	public WindowStateStore setMinSize(int width, int height) {
		values[MIN_WIDTH_INDEX] = (short) width;
		values[MIN_HEIGHT_INDEX] = (short) height;
		return addFlags(FLAG_MIN_SIZE);
	}

	public WindowStateStore setMaxSizeIndex(int i) {
		values[MAX_WIDTH_INDEX] = (short) RESOLUTIONS[i].width;
		values[MAX_HEIGHT_INDEX] = (short) RESOLUTIONS[i].height;
		return addFlags(FLAG_MAX_SIZE);
	}

	public WindowStateStore setMaxSize(int width, int height) {
		values[MAX_WIDTH_INDEX] = (short) width;
		values[MAX_HEIGHT_INDEX] = (short) height;
		return addFlags(FLAG_MAX_SIZE);
	}

	public WindowStateStore setKey(String text) {
		key = text;
		// A key turns on FLAG_POSITION, which makes restore and save read and write the setting
		// stored under that key.
		return addFlags(FLAG_POSITION);
	}

	public WindowStateStore setFrame(JFrame frame) {
		this.frame = frame;
		return this;
	}

	public void restore() {
		boolean positionApplied = false;
		if (hasFlag(FLAG_POSITION)) {
			Setting setting = Settings.getSetting(key);
			if (setting.isSet()) {
				// A default code is rewritten to the closed code, a fullscreen code adds the
				// maximized flag, and a closed code changes nothing; any other value is parsed as
				// a placement.
				char mode = setting.getValue().charAt(0);
				if (mode == CHAR_DEFAULT)
					Settings.setText(setting, CLOSED_CODE);
				else if (mode == CHAR_FULLSCREEN)
					addFlags(FLAG_MAXIMIZED);
				else if (mode != CHAR_CLOSED) {
					// For example, "100,50,800,600" gives x 100, y 50, width 800 and height 600.
					// Each part must parse as a short, or parseShort throws NumberFormatException.
					String[] placement = setting.getValue().split(SEPARATOR);
					values[X_INDEX] = Short.parseShort(placement[0]);
					values[Y_INDEX] = Short.parseShort(placement[1]);
					values[WIDTH_INDEX] = Short.parseShort(placement[2]);
					values[HEIGHT_INDEX] = Short.parseShort(placement[3]);
					positionApplied = true;
				}
			}
		}

		if (hasFlag(FLAG_MIN_SIZE))
			frame.setMinimumSize(new Dimension(values[MIN_WIDTH_INDEX], values[MIN_HEIGHT_INDEX]));

		if (hasFlag(FLAG_MAX_SIZE))
			frame.setMaximumSize(new Dimension(values[MAX_WIDTH_INDEX], values[MAX_HEIGHT_INDEX]));

		// Centered sizing applies only when FLAG_SIZE is set, the window is not maximized, no
		// saved placement was read, and either no key is in use or FLAG_SIZE_SET is clear.
		if (hasFlag(FLAG_SIZE) && (!hasFlag(FLAG_POSITION) || !hasFlag(FLAG_SIZE_SET)) && !hasFlag(FLAG_MAXIMIZED) && !positionApplied) {
			frame.setSize(values[WIDTH_INDEX], values[HEIGHT_INDEX]);
			// A null argument centers the window on the screen.
			frame.setLocationRelativeTo(null);
		} else if (hasFlag(FLAG_MAXIMIZED) && !positionApplied) {
			frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		} else {
			// Uses the stored position and size: the saved ones when a placement was parsed,
			// otherwise whatever the setters left, or zero for slots never set.
			frame.setBounds(values[X_INDEX], values[Y_INDEX], values[WIDTH_INDEX], values[HEIGHT_INDEX]);
		}

		Container content = frame.getContentPane();
		// With a null layout, children are placed by absolute bounds; the content pane is
		// stretched to the frame's full outer size.
		content.setLayout(null);
		content.setBounds(0, 0, frame.getWidth(), frame.getHeight());

		if (hasFlag(FLAG_UNDECORATED))
			frame.setUndecorated(true);

		// After this only the flags slot remains, so any setter that writes another index throws
		// ArrayIndexOutOfBoundsException.
		clearTransient();
	}

	public void save() {
		if (hasFlag(FLAG_POSITION)) {
			Setting setting = Settings.getSetting(key);
			// A stored value starting with the default code is left untouched. Otherwise a
			// maximized frame stores the fullscreen code, and any other frame stores its current
			// location and size.
			if (!setting.isSet() || setting.getValue().charAt(0) != CHAR_DEFAULT) {
				if (frame.getExtendedState() == JFrame.MAXIMIZED_BOTH)
					Settings.setText(setting, FULLSCREEN_CODE);
				else {
					Point location = frame.getLocation();
					Settings.setText(key, location.x + SEPARATOR + location.y + SEPARATOR + frame.getWidth() + SEPARATOR + frame.getHeight());
				}
			}
		}
	}

	private void clearTransient() {
		// keep only the flags word
		values = new short[] { values[FLAGS_INDEX] };
	}

	public WindowStateStore addFlags(int x) {
		// Compound assignment narrows the ORed result back to a short.
		values[FLAGS_INDEX] |= x;
		return this;
	}

	public WindowStateStore removeFlags(int x) {
		// Clears only the given bits and keeps every other bit.
		values[FLAGS_INDEX] &= ~x;
		return this;
	}

	public boolean hasFlag(int flag) {
		return (values[FLAGS_INDEX] & flag) != 0;
	}
}
