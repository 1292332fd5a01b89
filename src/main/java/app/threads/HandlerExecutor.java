/*
 * Holds a four-thread worker pool and builds Handler objects for a Looper, choosing how to
 * construct them by Android API level.
 */
package app.threads;

import handlers.AsyncHandlerFactory;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import threading.WorkerThreadFactory;

import utils.FileUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends FileUtils {
    public volatile Handler handler;
    public final Object lock = new Object();
    /**
     * Four fixed threads come from WorkerThreadFactory; tasks submitted while all four are busy
     * wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory(1));

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.createAsync(looper);
        }

        // Below API 28 the (Looper, Callback, boolean) constructor is reached by reflection.
        Handler handler = null;
        try {
            Class[] paramTypes = {Looper.class, Handler.Callback.class, boolean.class};

            handler = Handler.class.getDeclaredConstructor(paramTypes).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
        } catch (InvocationTargetException ignored) {
            handler = new Handler(looper);
        }
        // The access, instantiation and missing-constructor failures leave handler null and end
        // here with a plain Handler; together with the catch above, no path returns null.
        return handler != null ? handler : new Handler(looper);
    }
}
