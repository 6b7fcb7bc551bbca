/*
 * Action listener that advances the owner's zero-based page number by one and rebuilds the page.
 * It does no bound check itself; updatePage enables the next button only when a further page
 * exists.
 */
package app.browse;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPageListener implements ActionListener
{
    final PagedPanel owner;

    NextPageListener( PagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed( ActionEvent ev )
    {
        ++owner.pageNumber;
        owner.updatePage();
    }
}
