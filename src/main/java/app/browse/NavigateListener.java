package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ui3.MainFrame;

/**
 * Navigates to the wrapped item instance itself, not to a new entry view.
 */
final class NavigateListener implements ActionListener
{
    final ItemBase item;

    NavigateListener( ItemBase item )
    {
        this.item = item;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        MainFrame.showItem( item );
    }
}
