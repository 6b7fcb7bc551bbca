package app.browse;

import tasks.Task;
import ui3.MainFrame;

/**
 * Clicking the date opens an entry view for this item's id.
 */
class TextItemTask implements Task
{
    final TextItem item;

    TextItemTask( TextItem item )
    {
        this.item = item;
    }

    @Override
    public void run()
    {
        MainFrame.addItem( new EntryItem( item.itemId ) );
    }
}
