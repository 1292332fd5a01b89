package app.editor2

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadata
import android.media.MediaMetadata.METADATA_KEY_ALBUM_ART
import android.media.MediaMetadata.METADATA_KEY_TITLE
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import app.media.controls.RecordingTransportControls
import app.media.widget.ListenerCheckingSessionManager
import app.media.widget.MediaWidgetManager
import app.media.widget.WidgetMediaRegistry
import app.media.widget.playSession
import app.widget12.PlacedWidgets
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.shows
import com.garrerex.host.tap
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The player kinds' editor (ShellTheme's AudioPlayerEditor), as the widget's edit action opens it on the album-art
 * kind placed while a player plays: once it may follow the sessions it shows its page, whose player field
 * (the data's targetPkg, all apps) opens the app picker, which lists the installed launchable apps; the one picked
 * is the stored data's targetPkg once applied.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ListenerCheckingSessionManager::class, RecordingTransportControls::class])
class PlayerEditorTest {
    private val widgets = PlacedWidgets()
    private val context = widgets.context as Application

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun itsPlayerFieldPicksTheApp() {
        installPlayerApp()
        playSession(context, track("title A", Color.RED), PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        awaitTrue(idleMillis = 50) { WidgetMediaRegistry["com.example.music"]?.audio?.isPlaying == true }
        // placed following the player that plays
        widgets.placeKind("ed1abd80", 2003)
        awaitTrue(idleMillis = 100) { centre(widgets.awaitBitmap(2003)) == Color.RED }

        val activity = showApp(Intent("widget.edit", Uri.parse("widget://2003")))
        awaitTrue(idleMillis = 100) { shows(activity.window.decorView, "All apps") }
        // its player field opens the app picker over the page
        assertTrue(click(activity.window.decorView, "All apps"))
        awaitTrue(idleMillis = 100) { "Choose an app" in textsOf(activity) }
        // the picker lists the installed app; picking it sets the field, and the done button stores it
        awaitTrue(idleMillis = 100) { "Other Player" in textsOf(activity) }
        assertTrue(click(activity.window.decorView, "Other Player"))
        awaitTrue(idleMillis = 100) { shows(activity.window.decorView, "Other Player") && "Choose an app" !in textsOf(activity) }
        assertFalse(widgets.row(2003)!!.data!!.contains(PLAYER))
        // the page's done button (a tick, no label) at its bottom start
        val page = activity.window.decorView
        val dp = page.resources.displayMetrics.density
        tap(page, 37 * dp, page.height - 27 * dp)
        awaitTrue(idleMillis = 100) { widgets.row(2003)!!.data!!.contains(PLAYER) }
    }

    /** Installs [PLAYER] with a launcher activity, as the picker finds apps. */
    private fun installPlayerApp() {
        val app = ApplicationInfo().apply { packageName = PLAYER; nonLocalizedLabel = "Other Player" }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = PLAYER; applicationInfo = app })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
            nonLocalizedLabel = "Other Player"
            activityInfo = ActivityInfo().apply { packageName = PLAYER; name = "$PLAYER.Main"; applicationInfo = app }
        })
    }

    private fun track(title: String, colour: Int): MediaMetadata =
        MediaMetadata.Builder().putString(METADATA_KEY_TITLE, title)
            .putBitmap(METADATA_KEY_ALBUM_ART, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }).build()

    private companion object {
        const val PLAYER = "com.example.other"
    }

    private fun centre(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
}
