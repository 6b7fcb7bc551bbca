package tasks;

/**
 * Takes tasks from the queue until it is empty.
 */
class TaskWorker implements Runnable
{
    final TaskQueue queue;

    TaskWorker( TaskQueue queue )
    {
        this.queue = queue;
    }

    @Override
    public void run()
    {
        Task task;
        // Ends at the first empty poll. A task that throws also ends this worker.
        while ((task = queue.tasks.poll()) != null)
            task.run();
    }
}
