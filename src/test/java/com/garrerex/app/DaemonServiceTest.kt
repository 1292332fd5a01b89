/*
 * Checks that DaemonService runs in the foreground. Creating the service sets the static
 * isDaemonRunning flag, and a start command posts a notification on channel "001" with a title, a
 * text and a single Stop action. Destroying the service clears the flag. The second test follows
 * the Stop action's intent into IntentTrampolineActivity and expects the system settings screen
 * for that notification channel to open.
 */
package com.garrerex.app

import android.app.Notification
import android.provider.Settings
import com.garrerex.appwidget.x.IntentTrampolineActivity
import org.robolectric.RuntimeEnvironment
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DaemonServiceTest {
    @Test
    fun theDaemonRunsInTheForegroundWithItsNotification() {
        // Only create runs at first, so the flag is checked before any start command.
        val service = Robolectric.buildService(DaemonService::class.java).create()
        assertTrue(DaemonService.isDaemonRunning)
        // Sends a start command with flags 0 and start id 1; this is what posts the foreground
        // notification.
        service.startCommand(0, 1)
        val shadow = shadowOf(service.get())
        // The service must not stop itself after handling the start command.
        assertFalse(shadow.isStoppedBySelf)
        val notification = shadow.lastForegroundNotification
        assertEquals("001", notification.channelId)
        assertEquals(
            listOf("Widgets", "Keeps your music widgets up to date", "Stop"),
            listOf(
                notification.extras.getString(Notification.EXTRA_TITLE),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                notification.actions.single().title.toString(),
            ),
        )
        service.destroy()
        // The flag is static, so destroy must reset it or later tests would see it still set.
        assertFalse(DaemonService.isDaemonRunning)
    }

    @Test
    fun itsStopActionOpensTheSettingsOfItsNotification() {
        // the trampoline acts for the services it knows, which earlier tests' apps left behind
        IntentTrampolineActivity.listeners.clear()
        val service = Robolectric.buildService(DaemonService::class.java).create().startCommand(0, 1)
        // single() fails unless the notification carries exactly one action.
        val stop = shadowOf(service.get()).lastForegroundNotification.actions.single().actionIntent
        // savedIntent is the intent that the PendingIntent wraps; only onCreate is driven, and the
        // settings screen is expected to be started once it returns.
        Robolectric.buildActivity(IntentTrampolineActivity::class.java, shadowOf(stop).savedIntent).create()
        // nextStartedActivity takes the oldest intent that the application has started.
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("001", settings.getStringExtra(Settings.EXTRA_CHANNEL_ID))
        service.destroy()
    }
}
