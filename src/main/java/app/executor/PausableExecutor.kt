/*
 * Runs submitted tasks one at a time on a single worker thread fed by an unbounded queue, and lets
 * callers hold back task starts. pause sets a flag under the lock, and the worker checks it before
 * each task and waits on the condition while it is set. resume clears the flag and wakes the
 * worker. A task already running when pause is called finishes normally.
 */
package app.executor

import java.util.concurrent.ForkJoinPool
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class PausableExecutor : ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()), AutoCloseable {

    private val lock = ReentrantLock()
    private val resumed = lock.newCondition()
    private var paused = false

    override fun beforeExecute(t: Thread, r: Runnable?) {
        super.beforeExecute(t, r)
        lock.withLock {
            try {
                while (paused) resumed.await()
            } catch (ex: InterruptedException) {
                // An interrupt ends the wait, and the task then runs even though the executor is
                // still paused; the flag is restored so the task can see it.
                t.interrupt()
            }
        }
    }

    override fun close() {
        if ((this as Any) == ForkJoinPool.commonPool()) return
        if (isTerminated) return
        
        shutdown()
        
        var interrupted = false
        while (!isTerminated) {
            try {
                awaitTermination(1, TimeUnit.DAYS)
            } catch (ex: InterruptedException) {
                if (!interrupted) {
                    // After the first interrupt, queued tasks are dropped and the running one is
                    // interrupted, but close still waits for termination before returning.
                    shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    fun pause() {
        lock.withLock {
            paused = true
        }
    }

    fun resume() {
        lock.withLock {
            paused = false
            resumed.signal()
        }
    }
}
