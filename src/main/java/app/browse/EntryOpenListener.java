/*
 * Action listener holding two entries; on any action it shows the second constructor argument,
 * item, through MainFrame.showItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

class EntryOpenListener implements ActionListener
{
    final EntryItem item;
    final EntryItem owner;

    EntryOpenListener( EntryItem entryItem, EntryItem entryItem1 )
    {
        owner = entryItem;
        item = entryItem1;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        MainFrame.showItem( item );
    }
}
