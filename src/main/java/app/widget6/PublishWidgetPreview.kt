package app.widget6

import android.content.Context
import android.media.AudioManager
import app.media.widget.WidgetMedia

/**
 * [media] with the music stream's volume, in percent of its maximum, as its audio's currentVolume;
 * [pkg] is not read. The same body is kind 6 of ContextLambdas (WidgetPreviewContent.kt), which is
 * not built yet.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.publishWidgetPreview(pkg: String, media: WidgetMedia): WidgetMedia {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Multiplying first keeps precision: volume 7 of 15 gives 46.
    val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 /
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    return media.copy(audio = media.audio.copy(currentVolume = volume))
}
