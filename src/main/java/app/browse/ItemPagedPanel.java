/*
 * Variant of PagedPanel that pages over the structure list from LocalStructureCache and wraps each
 * one in a ResourceItem. Its page size comes from Settings, and its updatePage reads neither
 * entries nor marks.
 */
package app.browse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import app.layout.ComponentBounds;
import item.BaseItem;
import lang.Messages;
import app.cache.LocalStructure;
import app.cache.LocalStructureCache;
import settings.Settings;
import ui2.ScrollPanel;

/**
 * Pages through every local structure instead of bitpacker ids. No item is ever marked here.
 */
public abstract class ItemPagedPanel extends PagedPanel
{
    public ItemPagedPanel( ComponentBounds bounds, ScrollPanel host, String settingKey, boolean hasHeader )
    {
        super( bounds, host, settingKey, hasHeader );
        // Because this updatePage ignores entries and marks, a page can be shown without setData;
        // a later setData call would overwrite this pageSize.
        pageSize = Settings.getInt( "resQuan" );
    }

    @Override
    public void updatePage()
    {
        // The cache list is fetched on every page change, so its current size sets the page count
        // and the enabled state of the page buttons.
        ArrayList<LocalStructure> entries = LocalStructureCache.getStructures();
        prevButton.setEnabled( pageNumber != 0 );
        nextButton.setEnabled( (pageNumber + 1) * pageSize < entries.size() );

        List<BaseItem> items = new LinkedList<BaseItem>();

        int i = 0;
        // With 10 per page and 25 structures, zero-based page 2 holds positions 20 to 24 (five
        // items), and the label reads page 3 of ceil(25/10) = 3.
        while (pageNumber * pageSize + i < entries.size() && items.size() < pageSize)
            items.add( new ResourceItem( entries.get( pageNumber * pageSize + i++ ) ) );

        setItems( items, 0 );

        pageLabel.withPlainText( Messages.get( "rs.Page1" ) + (pageNumber + 1) + ' ' +
                               Messages.get( "rs.Page2" ) + (int) Math.ceil( (double) entries.size() / pageSize ) );
        host.clearItems();
        SwingUtilities.invokeLater( new ItemFinishRunnable( this ) );
    }
}
