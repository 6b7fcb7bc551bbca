/*
 * Task bound to one shown tag button of a TextItem; running it searches for the entry at its index
 * in shownTags.
 */
package app.browse;

import tasks.Task;
import ui3.MainFrame;

class TagTask implements Task
{
    final int index;
    final TextItem owner;

    TagTask( TextItem owner, int i )
    {
        this.owner = owner;
        index = i;
    }

    @Override
    public void run()
    {
        MainFrame.searchFor( owner.shownTags[index] );
    }
}
