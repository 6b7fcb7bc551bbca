package tasks;

import javax.swing.SwingUtilities;

/**
 * Waits for the workers, then hands the completion to the event thread.
 */
class CompletionWaiter implements Runnable
{
    final Thread[] workers;
    final int waitLimit;
    final Runnable completion;

    CompletionWaiter( Thread[] workers, int waitLimit, Runnable completion )
    {
        this.workers = workers;
        this.waitLimit = waitLimit;
        this.completion = completion;
    }

    @Override
    public void run()
    {
        // The limit applies to each worker in turn: three workers at 1000 ms may take 3000 ms. A
        // limit of 0 also waits without limit.
        try
        {
            // join(0) waits without limit, so a negative limit waits for every worker.
            for (Thread worker : workers)
                worker.join( Math.max( 0, waitLimit ) );
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        // Runs even after a timeout or an interrupt, so the completion may run while workers are
        // still busy.
        SwingUtilities.invokeLater( completion );
    }
}
