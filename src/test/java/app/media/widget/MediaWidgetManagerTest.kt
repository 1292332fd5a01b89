/*
 * Tests how MediaWidgetManager turns active media sessions into WidgetMediaRegistry entries. Each
 * test builds session controllers through shadows, may grant the notification listener, then calls
 * registerSessionsListener, which reads the current sessions and follows later ones. Entries fill
 * in asynchronously, so checks poll with the local awaitTrue. The cases cover a granted and an
 * ungranted listener, excluded video and browser packages, and a pause followed by the session
 * going away.
 */
package app.media.widget

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import com.garrerex.notification.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import com.garrerex.host.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [ListenerCheckingSessionManager::class])
class MediaWidgetManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        RendererRegistry.appContext = context
        // The entries map is shared by the process; clearing it keeps earlier tests' players out
        // of the assertions.
        WidgetMediaMap.clear()
        // the manager keeps the first session manager that it looked up, in an earlier test's app
        // when an activity started the daemon there
        ReflectionHelpers.setStaticField(MediaWidgetManager::class.java, "sessionManager", null)
    }

    @Test
    fun withTheListenerGrantedThePlayersSessionsBecomeEntries() {
        grantListener()
        // Added before registering, so it is among the sessions read at registration.
        player("com.example.music", "Song", PlaybackState.STATE_PLAYING)
        MediaWidgetManager.registerSessionsListener(context)

        // the metadata reaches the entry through the app scope, 500 ms after it last changed
        awaitTrue { WidgetMediaRegistry["com.example.music"]?.audio?.name == "Song" }
        val audio = WidgetMediaRegistry.getValue("com.example.music").audio
        assertTrue(audio.isActive && audio.isPlaying)
        assertEquals("Artist", audio.artist)
        // The duration comes from METADATA_KEY_DURATION, 180_000 ms, not from the state's 42_000
        // ms position.
        assertEquals(180_000L, audio.duration)
        // no picture in the metadata, no art uri, no notification: the default art stays
        assertSame(WidgetDefaults.defaultArt, audio.albumBitmap)

        // the listener is registered too: a player that starts later comes in
        player("com.example.radio", "News", PlaybackState.STATE_PAUSED)
        // The key is checked without waiting: it is present right after the session is added,
        // while its metadata goes through the delayed path.
        assertTrue(WidgetMediaRegistry.containsKey("com.example.radio"))
    }

    @Test
    fun withoutTheListenerNoSessionIsRead() {
        player("com.example.music", "Song", PlaybackState.STATE_PLAYING)
        MediaWidgetManager.registerSessionsListener(context)
        // The shadow throws SecurityException for an ungranted listener, yet the call returns
        // normally and the registry stays empty.
        assertTrue(WidgetMediaRegistry.isEmpty())
    }

    @Test
    fun videoAppsAndBrowsersGetNoEntry() {
        grantListener()
        player("com.google.android.youtube", "Video", PlaybackState.STATE_PLAYING)
        player("com.android.chrome", "Page", PlaybackState.STATE_PLAYING)
        player("com.google.android.apps.youtube.music", "Song", PlaybackState.STATE_PLAYING)
        MediaWidgetManager.registerSessionsListener(context)
        // All three play, but only the music package keeps an entry; the two excluded packages are
        // dropped.
        assertEquals(setOf("com.google.android.apps.youtube.music"), WidgetMediaRegistry.keys)
    }

    @Test
    fun aPauseReachesTheEntryAndAGoneSessionMarksItInactive() {
        grantListener()
        val controller = player("com.example.music", "Song", PlaybackState.STATE_PLAYING)
        MediaWidgetManager.registerSessionsListener(context)
        awaitTrue { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == true }

        val paused = PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build()
        // Changing the shadow's state notifies nobody by itself; the callbacks below deliver the
        // change.
        shadowOf(controller).setPlaybackState(paused)
        // the platform calls the callbacks registered with the controller
        shadowOf(controller).callbacks.forEach { it.onPlaybackStateChanged(paused) }
        awaitTrue { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == false }

        // An empty active list means the session is gone; the entry stays, marked inactive rather
        // than removed.
        MediaWidgetManager.onActiveSessionsChanged(mutableListOf())
        assertFalse(WidgetMediaRegistry.getValue("com.example.music").audio.isActive)
    }

    private fun grantListener() {
        val notifications = context.getSystemService(NotificationManager::class.java)
        shadowOf(notifications).setNotificationListenerAccessGranted(
            ComponentName(context, NotificationService::class.java), true
        )
    }

    /** A session of the player [pkg] playing [title], among the active sessions. */
    private fun player(pkg: String, title: String, state: Int): MediaController {
        // Each player gets its own session; the package set on the shadow is the registry key that
        // the tests look up.
        val controller = MediaController(context, MediaSession(context, pkg).sessionToken)
        shadowOf(controller).setPackageName(pkg)
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Artist")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 180_000L)
                .build()
        )
        // Position 42_000 ms at speed 1; only the state differs between players.
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(state, 42_000L, 1f).build())
        shadowOf(context.getSystemService(MediaSessionManager::class.java)).addController(controller)
        return controller
    }

    private fun awaitTrue(condition: () -> Boolean) {
        // Polls every 10 ms for up to 5 s, which covers the 500 ms delay before metadata reaches
        // an entry, then throws "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
