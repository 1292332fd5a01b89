/*
 * Keeps one lazily created TaskRunner, which owns a HandlerExecutor.
 */
package app.threads;

import utils.FileUtils;

public final class TaskRunner extends FileUtils {
    public static final androidx.wear.ambient.a_2 ambientListener = new androidx.wear.ambient.a_2(1);
    public static volatile TaskRunner instance;
    public final HandlerExecutor executor = new HandlerExecutor();

    public static TaskRunner getInstance() {
        // The volatile read lets callers skip the lock once the instance exists; the second check
        // inside the lock stops two threads from both creating one.
        if (instance != null) {
            return instance;
        }
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }
}
