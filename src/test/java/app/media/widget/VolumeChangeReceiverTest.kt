/*
 * Checks that the receiver, on the volume-changed broadcast, sets every registry entry to the
 * music stream's volume as a whole percent of its maximum and bumps the registry version once,
 * while any other broadcast changes neither.
 */
package app.media.widget

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class VolumeChangeReceiverTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aVolumeChangeGivesEveryEntryTheMusicVolumeInPercent() {
        RendererRegistry.appContext = context
        // Cleared first so only the two entries added below are present, which the two-element
        // list of percents relies on.
        WidgetMediaMap.clear()
        for (pkg in listOf("com.example.music", "com.example.radio")) {
            val controller = MediaController(context, MediaSession(context, pkg).sessionToken)
            WidgetMediaMap[pkg] = WidgetMedia(pkg, controller, WidgetAnimator(pkg), WidgetDefaults.createDefaultMedia())
        }
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        // Integer division: with a maximum of 15 this gives 700 / 15 = 46.
        val percent = 7 * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val version = WidgetMediaRegistry.version.value

        VolumeChangeReceiver.onReceive(context, Intent("android.media.VOLUME_CHANGED_ACTION"))
        assertEquals(listOf(percent, percent), WidgetMediaRegistry.values.map { it.audio.currentVolume })
        assertEquals(version + 1, WidgetMediaRegistry.version.value)

        // any other broadcast leaves the entries as they are
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        // The volume was just set to 3, so entries still holding the earlier percent and an
        // unchanged version show this action was ignored.
        VolumeChangeReceiver.onReceive(context, Intent(Intent.ACTION_SCREEN_ON))
        assertEquals(listOf(percent, percent), WidgetMediaRegistry.values.map { it.audio.currentVolume })
        assertEquals(version + 1, WidgetMediaRegistry.version.value)
    }
}
