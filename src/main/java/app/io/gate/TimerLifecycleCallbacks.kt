/*
 * Advances a timer reached through TimerHolder when these activity callbacks are registered and
 * again when they are removed. When timeScale is exactly 1.0, both register and unregister do
 * nothing. register adds this object to the application's activity callbacks and advances the
 * timer by timeScale times its limit. The next activity start calls unregister, which removes the
 * callbacks and advances the timer by its plain limit. If the holder's reference has been cleared,
 * either method resets the holder instead.
 */
package app.io.gate

import K4.ConfigKeys
import K4.TimerOwner
import O0.TimerHolder
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class TimerLifecycleCallbacks(
    val holder: TimerHolder,
    config: TimerOwner
) : Application.ActivityLifecycleCallbacks {
    val timeScale: Double =
        ((config.options.extras.data.map[ConfigKeys.TIME_SCALE] ?: 1.0) as Number).toDouble()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        unregister(activity)
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun register(context: Context) {
        val d = timeScale
        if (d != 1.0) {
            val application: Application =
                context.getApplicationContext() as Application
            application.registerActivityLifecycleCallbacks(
                this
            )
            val owner = holder.ref.get()
            if (owner == null) {
                holder.reset()
                return
            }
            owner.timer()?.let {
                // The limit is read under the timer's lock; with timeScale 1.5 and limit 333, the
                // product 499.5 truncates to 499.
                val limit = synchronized(it.lock) { it.state.limit }
                it.advance((d * limit).toLong())
            }
        }
    }

    fun unregister(context: Context) {
        if (timeScale != 1.0) {
            val application: Application =
                context.getApplicationContext() as Application
            application.unregisterActivityLifecycleCallbacks(
                this
            )
            val owner = holder.ref.get()
            if (owner == null) {
                holder.reset()
                return
            }
            owner.timer()?.let {
                val limit = synchronized(it.lock) { it.state.limit }
                it.advance(limit)
            }
        }
    }
}
