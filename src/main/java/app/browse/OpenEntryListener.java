package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

/**
 * Opens a new entry view for the creator of the wrapped item, rather than the item itself.
 */
final class OpenEntryListener implements ActionListener
{
    final ItemBase item;

    OpenEntryListener( ItemBase item )
    {
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        MainFrame.showItem( new EntryItem( item.detail ) );
    }
}
