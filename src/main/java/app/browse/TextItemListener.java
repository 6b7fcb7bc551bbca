/*
 * Action listener holding a text item and an ItemBase; on any action it shows the second
 * constructor argument through MainFrame.showItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

class TextItemListener implements ActionListener
{
    final TextItem item;
    final ItemBase owner;

    TextItemListener( TextItem textItem, ItemBase itemBase )
    {
        item = textItem;
        owner = itemBase;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        MainFrame.showItem( owner );
    }
}
