/*
 * Runnable that scrolls its PagedPanel's host to the top; updatePage queues it after a page is
 * built.
 */
package app.browse;

class FinishLoadRunnable implements Runnable
{
    final PagedPanel owner;

    FinishLoadRunnable( PagedPanel owner )
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.host.scrollToTop();
    }
}
