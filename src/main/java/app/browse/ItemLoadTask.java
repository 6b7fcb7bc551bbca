/*
 * Queued task that refreshes one item's icon; PagedPanel.setItems adds one per item to its loader
 * queue.
 */
package app.browse;

import item.BaseItem;
import tasks.Task;

final class ItemLoadTask implements Task
{
    final BaseItem item;
    final PagedPanel panel;

    ItemLoadTask( PagedPanel panel, BaseItem item )
    {
        this.panel = panel;
        this.item = item;
    }

    @Override
    public void run()
    {
        item.refreshIcon();
    }
}
