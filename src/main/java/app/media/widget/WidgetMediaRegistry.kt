/*
 * Exposes WidgetMediaMap as a read-only Map and routes writes through functions that raise a
 * version counter, so collectors of version learn when entries change.
 */
package app.media.widget

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// HashMap + version
object WidgetMediaRegistry : Map<String, WidgetMedia> by WidgetMediaMap {

    /**
     * PublishedApi, because the public inline functions below are inlined outside this object.
     */
    @PublishedApi
    internal val _version = MutableStateFlow(Long.MIN_VALUE)
    val version: StateFlow<Long> = _version.asStateFlow()

    /**
     * No bump when pkgName has no entry or the update returns an equal WidgetMedia.
     */
    inline fun updateWidget(pkgName: String, update: (WidgetMedia) -> WidgetMedia) {
        val media = WidgetMediaMap[pkgName] ?: return
        val newMedia = update(media)
        if (media == newMedia) return
        WidgetMediaMap[pkgName] = newMedia
        _version.value = _version.value + 1
    }

    fun updateAll(update: (String, WidgetMedia) -> WidgetMedia) {
        for ((pkg, media) in WidgetMediaMap) {
            WidgetMediaMap[pkg] = update(pkg, media)
        }
        // Bumps once after the loop, even for an empty map.
        _version.value = _version.value + 1
    }

    // the version is bumped after a new entry is added
    inline fun getOrPut(pkg: String, defaultValue: () -> WidgetMedia): WidgetMedia {
        // Checked before insertion, since getOrPut returns a value either way.
        val isNew = !WidgetMediaMap.containsKey(pkg)
        val media = WidgetMediaMap.getOrPut(pkg, defaultValue)
        if (isNew) {
            _version.value = _version.value + 1
        }
        return media
    }

    fun remove(pkgName: String): WidgetMedia? {
        val media = WidgetMediaMap.remove(pkgName)
        if (media != null) {
            _version.value = _version.value + 1
        }
        return media
    }

}
