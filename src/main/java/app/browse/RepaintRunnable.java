/*
 * Runnable queued at the end of PagedPanel.applyDetailed that turns the host's auto-scroll back on
 * and repaints the given panel.
 */
package app.browse;

import ui2.ComponentPanel;

class RepaintRunnable implements Runnable
{
    final PagedPanel owner;
    final ComponentPanel panel;

    RepaintRunnable( PagedPanel owner, ComponentPanel panel )
    {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void run()
    {
        owner.host.setAutoScroll( true );
        panel.repaint();
    }
}
