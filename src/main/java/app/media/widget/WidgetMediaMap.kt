package app.media.widget

import android.support.v4.media.session.b_2
import java.util.concurrent.ConcurrentHashMap

object WidgetMediaMap : ConcurrentHashMap<String, WidgetMedia>() {

    /**
     * Picks the first entry passing b_2.r, else the entry for lastPkg, else the first marked
     * active; null if none match.
     */
    fun findActiveOrLast(lastPkg: String): WidgetMedia? {
        return values.firstOrNull { b_2.r(it.mediaController) }
            ?: get(lastPkg)
            ?: values.firstOrNull { it.audio.isActive }
    }

    fun hasMultipleActive() =
        values.count { b_2.r(it.mediaController) } > 1
}
