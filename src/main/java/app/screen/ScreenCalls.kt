@file:JvmName("ScreenCalls")

package app.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.audio.model.AudioItem
import app.widget2.dpSizeOf

/**
 * Kotlin caller for ScreenContentLambda's Java: RemoteIconContent takes a DpSize (a constructor Java cannot name) and
 * draws through a composable invoke, so Java gets it here as the Box content it hands on.
 */
fun remoteIconContent(size: Long, context: Context, current: AudioItem, kind: Int): (Composer, Int) -> Unit = { composer, _ ->
    @Suppress("UNCHECKED_CAST")
    (@Composable { RemoteIconContent(kind, dpSizeOf(size), context, current)() } as (Composer, Int) -> Unit)(composer, 0)
}
