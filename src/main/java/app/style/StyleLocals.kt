package app.style

import androidx.compose.runtime.staticCompositionLocalOf

/** The avatar widget's style local, read and not used by its content; nothing provides it (null). */
object StyleLocals {
    val localStyle = staticCompositionLocalOf<Any?> { null }
}
