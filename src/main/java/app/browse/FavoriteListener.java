package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.schematic.Favorites;

/**
 * Adds the item to the favourites or removes it.
 */
final class FavoriteListener implements ActionListener
{
	final ItemBase item;

	@Override
	public void actionPerformed(ActionEvent actionEvent)
	{
		// Toggling also rewrites the favourites file, so every click saves.
		Favorites.toggleFavorite(this.item);
	}

	FavoriteListener(ItemBase item)
	{
		this.item = item;
	}
}
