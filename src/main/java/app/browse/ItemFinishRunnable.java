/*
 * Runnable that scrolls its ItemPagedPanel's host to the top; updatePage queues it after a page is
 * built.
 */
package app.browse;

class ItemFinishRunnable implements Runnable
{
    final ItemPagedPanel owner;

    ItemFinishRunnable( ItemPagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.host.scrollToTop();
    }
}
