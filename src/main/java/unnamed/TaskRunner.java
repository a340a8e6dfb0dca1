/*
 * Runnable that processes one captured request through its TaskQueue and appends the result to the
 * queue's results; a null result adds nothing.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final TaskQueue owner;
    public final TaskRequest request;

    public TaskRunner(TaskQueue owner, TaskRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        TaskRequest taskRequest = this.request;
        TaskQueue taskQueue = this.owner;
        TaskResult result = taskQueue.process(taskRequest);
        if (result != null) {
            taskQueue.results.add(result);
        }
    }
}
