package tasks;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Runs the added tasks on a fixed number of worker threads. The completion, if set, runs on the
 * event thread once every worker has finished, or once the wait limit has passed.
 */
public class TaskQueue
{
    final ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<Task>();

    private final String name;

    private final int threads;

    private final int priority;

    /**
     * Milliseconds the completion waits for each worker; a negative value waits until all are done.
     */
    private final int waitLimit;

    private Runnable completion;

    public TaskQueue( String name, int threads )
    {
        this( name, threads, Thread.NORM_PRIORITY, -1 );
    }

    public TaskQueue( String name, int threads, int priority, int waitLimit )
    {
        this.name = name;
        this.threads = threads;
        this.priority = priority;
        this.waitLimit = waitLimit;
    }

    public void add( Task task )
    {
        tasks.add( task );
    }

    public void setCompletion( Runnable completion )
    {
        this.completion = completion;
    }

    /**
     * Tasks added after start are still picked up by workers that are running.
     */
    public void start()
    {
        Thread[] workers = new Thread[threads];
        for (int i = 0; i < threads; ++i)
        {
            // Workers are named name-0, name-1 and so on; the waiter is name-done.
            workers[i] = new Thread( new TaskWorker( this ), name + '-' + i );
            // Priority must lie between Thread.MIN_PRIORITY and Thread.MAX_PRIORITY, or
            // setPriority throws.
            workers[i].setPriority( priority );
            // Daemon threads, so unfinished tasks do not keep the program running at exit.
            workers[i].setDaemon( true );
            workers[i].start();
        }

        // The completion is read here, so setting it after start has no effect. With zero threads
        // it runs at once.
        if (completion != null)
        {
            Thread waiter = new Thread( new CompletionWaiter( workers, waitLimit, completion ), name + "-done" );
            waiter.setDaemon( true );
            waiter.start();
        }
    }
}
