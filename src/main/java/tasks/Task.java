package tasks;

/**
 * One background job, run by a worker of a TaskQueue or on a click (Images.onClick).
 */
public interface Task
{
    /**
     * May run on a queue worker or on the event thread during a press.
     */
    void run();
}
