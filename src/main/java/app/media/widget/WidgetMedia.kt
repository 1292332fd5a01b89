/*
 * Holds one player's controller, its registered callback and its current audio state.
 */
package app.media.widget

import android.media.session.MediaController
import app.audio.model.Audio

data class WidgetMedia(
    val pkg: String,
    val mediaController: MediaController,
    val callback: MediaController.Callback,
    val audio: Audio
)
