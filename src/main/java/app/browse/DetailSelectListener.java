/*
 * Item-state listener that switches its PagedPanel to detailed cells through setDetailed(true) on
 * every item-state change it receives.
 */
package app.browse;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

class DetailSelectListener implements ItemStateListener
{
    final PagedPanel owner;

    DetailSelectListener( PagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void onItemChanged( ItemEvent ev )
    {
        owner.setDetailed( true );
    }
}
