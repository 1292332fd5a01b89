/*
 * After a one-second delay, starts the intent from createConfigIntent for this id through
 * RendererRegistry's application context.
 */
package app.widget

import android.content.Context
import app.widget12.RendererRegistry
import app.widget12.WidgetComposables
import kotlinx.coroutines.delay

internal suspend fun delayedLaunchCoroutine(context: Context, intValue: Int) {
    delay(1000)
    RendererRegistry.appContext.startActivity(
        WidgetComposables.createConfigIntent(context, intValue)
    )
}
