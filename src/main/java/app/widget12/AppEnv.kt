package app.widget12

import android.content.Context
import settings.enabledFlow

/** The app's environment as the widgets read it: whether everything is unlocked ("unlock_all", settings.enabledFlow) and the app's context. */
object AppEnv {
    val isUnlocked: Boolean get() = enabledFlow.value

    fun appContext(): Context = RendererRegistry.appContext
}
