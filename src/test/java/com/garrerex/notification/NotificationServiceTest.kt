/*
 * Tests the notification listener service under Robolectric, with one test per concern. The first
 * test seeds shared global state: RendererRegistry's context, a WidgetMediaMap entry for the
 * package, and the media registry and NotificationCache that the service writes. It seeds these
 * before building the service, then drives a volume broadcast and a notification's post and
 * removal, and reads the results back by package. The second test reads only the manifest, through
 * the package manager.
 */
package com.garrerex.notification

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Looper
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import app.media.widget.WidgetAnimator
import app.media.widget.WidgetDefaults
import app.media.widget.WidgetMedia
import app.media.widget.WidgetMediaMap
import app.media.widget.WidgetMediaRegistry
import app.widget12.RendererRegistry
import mediacache.NotificationCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.garrerex.host.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationServiceTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val pkg = "com.example.music"

    @Test
    fun theListenerFollowsTheVolumeAndTakesAPlayersArtFromItsNotification() {
        // Set on the global registry before the service is created, because nothing here resets it
        // between tests.
        RendererRegistry.appContext = context
        // Clears entries left by other tests, so that the one entry for the package is the one the
        // assertions read.
        WidgetMediaMap.clear()
        val controller = MediaController(context, MediaSession(context, pkg).sessionToken)
        WidgetMediaMap[pkg] = WidgetMedia(pkg, controller, WidgetAnimator(pkg), WidgetDefaults.createDefaultMedia())
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        assertTrue(ListenerStatus.isRunning)

        // the volume receiver is registered with the service
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        context.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        shadowOf(Looper.getMainLooper()).idle()
        // Same integer arithmetic as the expected value: with a maximum of 15 steps, 5 * 100 / 15
        // truncates to 33.
        val percent = 5 * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals(percent, WidgetMediaRegistry.getValue(pkg).audio.currentVolume)

        // the player's notification is kept, and its large icon replaces the default art
        val cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val notification = Notification.Builder(context, "player")
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setLargeIcon(cover)
            .build()
        // Arguments are package, op package, id 1, no tag, uid, pid and score 0, the notification,
        // the current user and post time 0.
        val sbn = StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L)
        service.onNotificationPosted(sbn)
        // assertSame requires the very object that was posted, keyed by its package.
        assertSame(sbn, NotificationCache.cache[pkg])
        // The art is applied later, so this polls until the bitmap is no longer the default art,
        // compared by identity.
        awaitTrue { WidgetMediaRegistry.getValue(pkg).audio.albumBitmap !== WidgetDefaults.defaultArt }
        // A width of 8 shows the art came from the 8x8 large icon.
        assertEquals(8, WidgetMediaRegistry.getValue(pkg).audio.albumBitmap.width)

        service.onNotificationRemoved(sbn)
        assertNull(NotificationCache.cache[pkg])
    }

    @Test
    fun theSystemFindsTheListenerInTheManifest() {
        // single() fails if no service, or more than one, declares the listener action.
        val services = context.packageManager
            .queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE), 0)
        val listener = services.single().serviceInfo
        assertEquals(NotificationService::class.java.name, listener.name)
        // only the system, which holds this permission, may bind it
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, listener.permission)
        assertTrue(listener.exported)
    }

    /**
     * Polls every 10 ms until the condition holds, and fails with "timed out" after 5 s; it only
     * sleeps and never idles the main looper.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
