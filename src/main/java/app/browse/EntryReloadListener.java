/*
 * Action listener holding an owner and an item entry; on any action it passes the item to
 * Images.reloadItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.Images;

class EntryReloadListener implements ActionListener
{
    final EntryItem item;
    final EntryItem owner;

    EntryReloadListener( EntryItem owner, EntryItem item )
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        Images.reloadItem( item );
    }
}
