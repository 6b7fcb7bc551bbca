/*
 * Shared constants for window state: indexes into a nine-slot short array, bit flags kept in that
 * array's first slot, a table of preset 16:9 sizes, and one-letter codes for a saved window mode.
 */
package app.ui2;

import java.awt.Dimension;

public interface ScreenConstants {
	/**
	 * One flags slot plus eight value slots, at indexes 0 to 8.
	 */
	static final int SETTINGS_LENGTH = 9;

	static final int RESOLUTION_0 = 0;
	static final int RESOLUTION_1 = 1;
	static final int RESOLUTION_2 = 2;
	static final int RESOLUTION_3 = 3;
	static final int RESOLUTION_4 = 4;
	static final int RESOLUTION_5 = 5;
	static final int RESOLUTION_6 = 6;
	static final int RESOLUTION_7 = 7;

	static final int MAX_HEIGHT_INDEX = 8;


	/**
	 * Indexed by the RESOLUTION_ constants. Entry 0 is a zero size, and the rest grow in 16:9
	 * steps from 176x99 to 1920x1080.
	 */
	public static final Dimension[] RESOLUTIONS = new Dimension[] { new Dimension(0, 0), new Dimension(176, 99), new Dimension(384, 216), new Dimension(512, 288), new Dimension(640, 360), new Dimension(1024, 576), new Dimension(1280, 720), new Dimension(1920, 1080) };

	static final int FLAGS_INDEX = 0;
	static final int X_INDEX = 1;
	static final int Y_INDEX = 2;
	static final int WIDTH_INDEX = 3;
	static final int HEIGHT_INDEX = 4;
	static final int MIN_WIDTH_INDEX = 5;
	static final int MIN_HEIGHT_INDEX = 6;
	static final int MAX_WIDTH_INDEX = 7;

	/**
	 * Each flag is a distinct bit, so several can be ORed together into the short at FLAGS_INDEX.
	 */
	static final short FLAG_POSITION = 1;
	static final short FLAG_SIZE_SET = 2;
	static final short FLAG_SIZE = 4;
	static final short FLAG_MAXIMIZED = 8;
	static final short FLAG_UNDECORATED = 16;
	static final short FLAG_RESERVED_32 = 32;
	static final short FLAG_MIN_SIZE = 64;
	static final short FLAG_MAX_SIZE = 128;

	/**
	 * The first character of a stored placement string is compared against the char forms, and the
	 * string forms are what gets written back.
	 */
	static final char CHAR_FULLSCREEN = 'f';
	static final char CHAR_DEFAULT = 'd';
	static final char CHAR_CLOSED = 'c';
	static final String FULLSCREEN_CODE = "f";
	static final String DEFAULT_CODE = "d";
	static final String CLOSED_CODE = "c";
}
