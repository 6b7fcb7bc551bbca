/*
 * Action listener that, on any action, passes the ItemBase it was built with to Images.reloadItem.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.Images;

final class ApplyListener implements ActionListener
{
    final ItemBase item;

    ApplyListener( ItemBase item )
    {
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        Images.reloadItem( item );
    }
}
