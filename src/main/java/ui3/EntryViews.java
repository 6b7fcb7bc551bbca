package ui3;

import app.browse.EntryItem;
import app.layout.ComponentBounds;
import app.ui.LabelButton;
import lang.Messages;

/**
 * Parts of a creator's page.
 */
final class EntryViews {

	/**
	 * The creator's icon, beside the level and subscriber rows.
	 */
	static LabelButton entryButton(final ComponentBounds bounds, final EntryItem entry) {
		return new LabelButton(bounds, entry.getIcon(), null);
	}

	/**
	 * The localized label, then the value: "Level 3".
	 */
	static String localizedFormat(final String key, final String value) {
		// A key without a message shows the key itself before the value.
		return Messages.get(key) + ' ' + value;
	}
}
