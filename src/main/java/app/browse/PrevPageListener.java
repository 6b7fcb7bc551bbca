/*
 * Action listener that moves the owner's zero-based page number back by one and rebuilds the page.
 * updatePage disables the previous button on page 0.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrevPageListener implements ActionListener
{
    final PagedPanel owner;

    PrevPageListener( PagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        --owner.pageNumber;
        owner.updatePage();
    }
}
