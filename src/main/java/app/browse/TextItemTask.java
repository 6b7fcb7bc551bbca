package app.browse;

import tasks.Task;
import ui3.MainFrame;

/**
 * Clicking the creator's name opens the creator's entry view.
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
        MainFrame.showItem( new EntryItem( item.detail ) );
    }
}
