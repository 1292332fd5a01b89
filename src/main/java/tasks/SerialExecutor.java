/*
 * Chains runnables submitted through enqueue so each continues from the task of the previous
 * enqueue, all running on the given ExecutorService. execute bypasses that chain and hands the
 * runnable straight to the executor.
 */
package tasks;

import runnables.RunnableAdapter;

import taskutil.TaskUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import async.Task;

public final class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();

    /**
     * Starts as a completed task, so the first enqueued runnable has nothing to wait for.
     */
    public Task tail = TaskUtils.completed(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public final Task enqueue(Runnable runnable) {
        Task result;
        // The lock makes reading and replacing tail one step, so two concurrent enqueues cannot
        // both chain onto the same tail.
        synchronized (this.lock) {
            Task task = this.tail.continueWith(this.executor, new RunnableAdapter(runnable, 21));
            this.tail = task;
            result = task;
        }
        return result;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
