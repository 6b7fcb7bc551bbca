/*
 * Shared constants for the views: the mode, kind, sort, order, level, size, state and side groups
 * all alias the SLOT values 0 to 9, and the string arrays hold the keys for labels, tabs and menus
 * plus the filter markers.
 */
package ui3;

/**
 * Shared UI constants.
 */
public interface ViewConstants
{
	//<editor-fold defaultstate="collapsed" desc="constants">

	int SLOT_0 = 0;
	int SLOT_1 = 1;
	int SLOT_2 = 2;
	int SLOT_3 = 3;
	int SLOT_4 = 4;
	int SLOT_5 = 5;
	int SLOT_6 = 6;
	int SLOT_7 = 7;
	int SLOT_8 = 8;
	int SLOT_9 = 9;

	int MODE_0 = SLOT_0;
	int MODE_1 = SLOT_1;
	int MODE_2 = SLOT_2;
	int MODE_3 = SLOT_3;
	int MODE_4 = SLOT_4;
	int MODE_5 = SLOT_5;
	int MODE_6 = SLOT_6;

	/**
	 * Evaluates to -1, -2, -3 followed by 0 to 4, because each negative entry is -SLOT_0 minus an
	 * offset.
	 */
	int[] valueKeys = { -SLOT_0 - 1, -SLOT_0 - 2, -SLOT_0 - 3, SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4 };

	/**
	 * Ten entries; the first two are both i.blk, so the first two indexes share one label.
	 */
	String[] labelKeys = { "i.blk", "i.blk", "i.are", "i.dls", "i.vws", "i.fav", "i.dia", "i.com", "i.udt", "i.pst", };

	/**
	 * Nine tab keys, indexed from 0 in this order.
	 */
	String[] TAB_KEYS = { "browse", "placeStr", "faved", "set", "placed", "strs", "col", "cres", "loc", };

	String[] MENU_KEYS = { "vAll", "vStrs", "vCol", "vCres", "vSet", };

	String FILTER_ALL = "[all]";

	String FILTER_CREATOR = "[creator]";
	String FILTER_TAG = "[tag]";

	int KIND_0 = SLOT_0;
	int KIND_1 = SLOT_1;
	int KIND_2 = SLOT_2;
	int KIND_3 = SLOT_3;
	int KIND_4 = SLOT_4;
	int KIND_5 = SLOT_5;
	int KIND_6 = SLOT_6;
	int KIND_7 = SLOT_7;
	int KIND_8 = SLOT_8;
	int KIND_9 = SLOT_9;
	/**
	 * Kinds continue past SLOT_9, giving 10 and 11.
	 */
	int KIND_10 = SLOT_9 + 1;
	int KIND_11 = SLOT_9 + 2;

	int SORT_0 = SLOT_0;
	int SORT_1 = SLOT_1;
	int SORT_2 = SLOT_2;
	int SORT_3 = SLOT_3;

	int ORDER_0 = SLOT_0;
	int ORDER_1 = SLOT_1;
	int ORDER_2 = SLOT_2;
	int ORDER_3 = SLOT_3;

	int LEVEL_0 = SLOT_0;
	int LEVEL_1 = SLOT_1;
	int LEVEL_2 = SLOT_2;
	int LEVEL_3 = SLOT_3;
	int LEVEL_4 = SLOT_4;
	int LEVEL_5 = SLOT_5;

	int SIZE_0 = SLOT_0;
	int SIZE_1 = SLOT_1;
	int SIZE_2 = SLOT_2;
	int SIZE_3 = SLOT_3;
	int SIZE_4 = SLOT_4;
	int SIZE_5 = SLOT_5;

	boolean FLAG_A = true;
	boolean FLAG_B = true;

	int STATE_0 = SLOT_0;
	int STATE_1 = SLOT_1;
	int STATE_2 = SLOT_2;

	int SIDE_0 = SLOT_0;
	int SIDE_1 = SLOT_1;

	//</editor-fold>

}
