/*
 * Combines two tasks into one TaskSource's task by registering a single shared callback on each.
 * The callback gets the source, an AtomicBoolean starting false and the token holder, and both
 * continuations run on DIRECT_EXECUTOR.
 */
package tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import async.Task;
import async.TaskSource;
import async.TaskToken;

import callbacks.CallbackAdapter;

public abstract class TaskCombiner {

    public static final androidx.wear.ambient.a_2 DIRECT_EXECUTOR = new androidx.wear.ambient.a_2(2);

    public static Task whenAll(Task first, Task second) {
        TaskToken tokenHolder = new TaskToken(0);
        TaskSource taskSource = new TaskSource((TaskToken) tokenHolder.token);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The same instance is registered on both tasks, so both completions share one
        // AtomicBoolean and one token holder.
        CallbackAdapter callback = new CallbackAdapter(taskSource, atomicBoolean, tokenHolder, 6);
        androidx.wear.ambient.a_2 executor = DIRECT_EXECUTOR;
        first.continueWith(executor, callback);
        second.continueWith(executor, callback);
        return (taskSource.task);
    }
}
