/*
 * Item-state listener that switches its PagedPanel to compact cells through setDetailed(false) on
 * every item-state change it receives.
 */
package app.browse;

import java.awt.event.ItemEvent;

import app.swing2.ItemStateListener;

class CompactSelectListener implements ItemStateListener
{
    final PagedPanel owner;

    CompactSelectListener( PagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void onItemChanged( ItemEvent ev )
    {
        owner.setDetailed( false );
    }
}
