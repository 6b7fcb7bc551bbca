package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import refresh.ItemRefresher;

/**
 * Hands the wrapped item to ItemRefresher when the action fires.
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
        ItemRefresher.refresh( item );
    }
}
