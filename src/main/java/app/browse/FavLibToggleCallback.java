/*
 * Relabels two popup entries each time the popup shows, from current state: favButton gets remFav
 * or addFav by Favorites.isFavorite, and libButton gets remLib or addLib by
 * ProjectStore.hasStructure.
 */
package app.browse;

import app.menu.MenuItem;
import app.menu.PopupShowListener;
import app.schematic.Favorites;
import app.schematic.ProjectStore;

final class FavLibToggleCallback implements PopupShowListener
{
	final MenuItem favButton;

	final ItemBase item;

	final MenuItem libButton;

	@Override
	public void onShow()
	{
		// Labels are read on every show, so a change made since the last popup is reflected.
		this.favButton.withLocalizedText(Favorites.isFavorite(this.item) ? "remFav" : "addFav");
		this.libButton.withLocalizedText(ProjectStore.hasStructure(this.item) ? "remLib" : "addLib");
	}

	FavLibToggleCallback(MenuItem favButton, ItemBase item, MenuItem libButton)
	{
		this.favButton = favButton;
		this.item = item;
		this.libButton = libButton;
	}
}
