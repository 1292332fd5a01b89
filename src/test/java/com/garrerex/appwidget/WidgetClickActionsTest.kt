/*
 * Checks both paths a widget click takes to its WidgeetActionCallback: a direct
 * WidgetActionReceiver.onReceive, and IntentTrampolineActivity with an "ACTION_CALL_BACK-1"
 * action. Both paths read the callback class name, widget id and parameter bundle from
 * "WidgetActionReceiver:" extras. The trampoline must finish in four cases: after running the
 * callback, after failing to load it, after opening the daemon's channel settings, and after
 * starting the intent carried by "ACTION_START_ACTIVITY-1". RecordingCallback puts each call into
 * a static queue, which the tests poll with a timeout.
 */
package com.garrerex.appwidget

import action.WidgeetActionCallback
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.glance.action.ActionParameters
import androidx.test.core.app.ApplicationProvider
import com.garrerex.app.DaemonService
import com.garrerex.appwidget.receiver.WidgetActionReceiver
import com.garrerex.appwidget.x.IntentTrampolineActivity
import com.garrerex.host.AppTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A widget's click callback: records the widget id and the "text" parameter it is run with. */
class RecordingCallback : WidgeetActionCallback {
    /**
     * Records the widget id with the "text" parameter, which is null when the parameters lack that
     * key.
     */
    override suspend fun onAction(context: Context, appWidgetId: Int, parameters: ActionParameters) {
        calls.put(appWidgetId to parameters[ActionParameters.Key<String>("text")])
    }

    companion object {
        /**
         * The queue lives in the companion, so tests read the calls whatever instance ran them;
         * poll can wait for a call that finishes asynchronously.
         */
        val calls = LinkedBlockingQueue<Pair<Int, String?>>()
    }
}

@RunWith(AppTestRunner::class)
class WidgetClickActionsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A click's intent as the widgets' click helper (WidgetSupport.createActionIntent) makes it. */
    private fun clickIntent(target: Class<*>, action: String) = Intent(context, target).setAction(action)
        .putExtra("WidgetActionReceiver:callbackClass", RecordingCallback::class.java.name)
        .putExtra("WidgetActionReceiver:appWidgetId", 7)
        .putExtra("WidgetActionReceiver:parameters", Bundle().apply { putString("text", "hi") })

    @Test
    fun theReceiverRunsTheCallbackThatTheBroadcastNames() {
        // The queue is static and outlives each test, so it is emptied before the click.
        RecordingCallback.calls.clear()
        // onReceive is called directly, with no broadcast delivery, using the action "click".
        WidgetActionReceiver().onReceive(context, clickIntent(WidgetActionReceiver::class.java, "click"))
        // poll returns null after 5 seconds if no call arrived, which fails the equality.
        assertEquals(7 to "hi", RecordingCallback.calls.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun theTrampolineRunsAClickCallbackAndCloses() {
        RecordingCallback.calls.clear()
        val activity = Robolectric.buildActivity(
            IntentTrampolineActivity::class.java, clickIntent(IntentTrampolineActivity::class.java, "ACTION_CALL_BACK-1"),
        ).setup()
        // This idle lets the trampoline dispatch the callback.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7 to "hi", RecordingCallback.calls.poll(5, TimeUnit.SECONDS))
        // A second idle lets the trampoline finish once the callback has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.get().isFinishing)
        activity.destroy()
    }

    /** A click whose callback cannot be run (its class gone, as after an update) still closes the trampoline. */
    @Test
    fun theTrampolineClosesWhenItsCallbackFails() {
        // putExtra replaces the callback class with a name that no class in the app has, so
        // loading the callback fails.
        val intent = clickIntent(IntentTrampolineActivity::class.java, "ACTION_CALL_BACK-1")
            .putExtra("WidgetActionReceiver:callbackClass", "com.garrerex.appwidget.RemovedCallback")
        val activity = Robolectric.buildActivity(IntentTrampolineActivity::class.java, intent).setup()
        // The failure is handled asynchronously, so the loop idles the main looper every 10 ms for
        // up to 5 seconds until the activity finishes.
        val end = System.currentTimeMillis() + 5_000
        while (!activity.get().isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(activity.get().isFinishing)
        activity.destroy()
    }

    @Test
    fun theDaemonsStopActionOpensItsChannelSettings() {
        // The service is started only so that its notification, and the Stop action's intent,
        // exist.
        val service = Robolectric.buildService(DaemonService::class.java).create().startCommand(0, 1)
        val stop = shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent
        val activity = Robolectric.buildActivity(IntentTrampolineActivity::class.java, shadowOf(stop).savedIntent).setup()
        // This reads from the application's shadow, where the trampoline's started intents are
        // queued.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.action)
        assertEquals("001", opened.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        assertTrue(activity.get().isFinishing)
        activity.destroy()
        service.destroy()
    }

    @Test
    fun theTrampolineStartsTheActivityItCarries() {
        // An implicit VIEW intent limited to this app's package, carried to the trampoline in the
        // "ACTION_INTENT" extra.
        val target = Intent(Intent.ACTION_VIEW).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(
            IntentTrampolineActivity::class.java,
            Intent(context, IntentTrampolineActivity::class.java).setAction("ACTION_START_ACTIVITY-1").putExtra("ACTION_INTENT", target),
        ).setup()
        val started = shadowOf(context).nextStartedActivity
        // Only the action and the NEW_TASK bit are compared, so other flags the trampoline adds do
        // not matter; the bit is masked so it reads as the flag value when set.
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK), listOf(started.action, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK))
        assertTrue(activity.get().isFinishing)
        activity.destroy()
    }
}
