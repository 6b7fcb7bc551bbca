/*
 * Action listener holding an owner and an item entry; on any action it shows the item through
 * MainFrame.showItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

class EntryViewListener implements ActionListener
{
    final EntryItem item;
    final EntryItem owner;

    EntryViewListener( EntryItem owner, EntryItem item )
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        MainFrame.showItem( item );
    }
}
