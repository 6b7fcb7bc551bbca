package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.Images;

/**
 * Hands the wrapped item to Images.reloadItem when the action fires.
 */
final class RefreshListener implements ActionListener
{
    final ItemBase item;

    RefreshListener( ItemBase item )
    {
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        Images.reloadItem( item );
    }
}
