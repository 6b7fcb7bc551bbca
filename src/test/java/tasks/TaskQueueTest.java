package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The slideshow of a detail page is built by the completion, so it must run after every task,
 * on the event thread, also when there is nothing to load.
 */
public class TaskQueueTest
{
    @Test
    public void completionRunsAfterEveryTaskOnTheEventThread() throws Exception
    {
        final AtomicInteger done = new AtomicInteger();
        // One-element arrays carry results out of the lambdas, which can capture only effectively
        // final locals.
        final int[] seen = { -1 };
        final boolean[] onEdt = { false };
        final CountDownLatch finished = new CountDownLatch( 1 );

        // Two workers for five tasks, so the completion must wait until the queue is drained, not
        // just the first tasks.
        TaskQueue queue = new TaskQueue( "test", 2, Thread.NORM_PRIORITY, -1 );
        for (int i = 0; i < 5; ++i)
            queue.add( () -> {
                // The sleep keeps tasks running long enough that an early completion would see
                // fewer than five.
                sleep( 50 );
                done.incrementAndGet();
            } );
        queue.setCompletion( () -> {
            seen[0] = done.get();
            onEdt[0] = SwingUtilities.isEventDispatchThread();
            finished.countDown();
        } );
        queue.start();

        // The timeout turns a completion that never runs into a failure instead of a hang.
        assertTrue( finished.await( 5, TimeUnit.SECONDS ) );
        assertEquals( 5, seen[0] );
        assertTrue( onEdt[0] );
    }

    @Test
    public void completionRunsWithoutWorkers() throws Exception
    {
        final CountDownLatch finished = new CountDownLatch( 1 );
        // A structure without screenshots gets a queue of min(6, 0) workers.
        TaskQueue queue = new TaskQueue( "test", 0, Thread.NORM_PRIORITY, -1 );
        queue.setCompletion( () -> finished.countDown() );
        queue.start();

        assertTrue( finished.await( 5, TimeUnit.SECONDS ) );
    }

    private static void sleep( long millis )
    {
        try
        {
            Thread.sleep( millis );
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException( e );
        }
    }
}
