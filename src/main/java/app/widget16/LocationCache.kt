/*
 * Keeps, in one process-wide object, a widget location per size level for each orientation, plus
 * the current session id. SessionEffect writes sessionId with a size-level suffix, and
 * endsWithSessionId tests a level against that suffix. storeLocation copies both orientations from
 * a renderer instance. putLocation and getOrCreateLocation touch one orientation, chosen by a
 * ThemeMode that a Context's orientation gives. getLocation reads with a default fallback.
 */
package app.widget16

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import app.launcher.LauncherRendererAndData
import app.launcher.widget.DefaultConfig
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.WidgetSize
import kotlin.math.abs

object LocationCache {
    /** Random UUID of the current session, followed by "-" and its size level */
    @Volatile var sessionId: String = "-1"

    /** Widget locations per size level, one map per orientation */
    val landscapeLocations = mutableMapOf<Int, LaunchWidgetLocation>()
    val portraitLocations = mutableMapOf<Int, LaunchWidgetLocation>()

    /**
     * Only landscape maps to H; portrait, undefined and any other value give V.
     */
    val Context.orientation: ThemeMode get() = when (resources.configuration.orientation) {
        ORIENTATION_PORTRAIT -> ThemeMode.V
        ORIENTATION_LANDSCAPE -> ThemeMode.H
        else -> ThemeMode.V
    }

    /** The orientation that [context] is in (its [orientation]). */
    @JvmName("orientationOf")
    fun getOrientation(context: Context): ThemeMode = context.orientation

    /**
     * Matches "-" plus this level at the end: with sessionId "abc-3", 3 matches but 13 does not,
     * and the initial "-1" matches 1.
     */
    fun Int.endsWithSessionId(): Boolean = sessionId.endsWith("-$this")
    /**
     * Each difference is divided by firstSize, so swapping the arguments can change the result;
     * 100x200 against 104x209 gives 0.04 and 0.045, both under 0.05, so true. A zero dimension in
     * firstSize makes a ratio infinite or NaN, which gives false.
     */
    fun areSizesSimilar(firstSize: WidgetSize, secondSize: WidgetSize): Boolean {
        val ratioHeight = abs(firstSize.height - secondSize.height).toFloat() / firstSize.height
        val ratioWidth = abs(firstSize.width - secondSize.width).toFloat() / firstSize.width
        val roughlyEqual = (ratioHeight < 0.05f && ratioWidth < 0.05f)
        return roughlyEqual
    }

    /**
     * All four methods lock this same object, so the two writes here appear together to the other
     * synchronized calls.
     */
    @Synchronized
    fun storeLocation(sizeLevel: Int, instance: LauncherRendererAndData) {
        landscapeLocations[sizeLevel] = instance.locationH
        portraitLocations[sizeLevel] = instance.locationV
    }

    @Synchronized
    fun getLocation(sizeLevel: Int, orientation: ThemeMode): LaunchWidgetLocation {
        val map: MutableMap<Int, LaunchWidgetLocation> = when (orientation) {
            ThemeMode.V -> portraitLocations
            ThemeMode.H -> landscapeLocations
        }
        // A missing level returns DefaultConfig.defaultLocation without storing it, so later calls
        // still miss.
        return map[sizeLevel] ?: DefaultConfig.defaultLocation
    }

    @Synchronized
    fun getOrCreateLocation(
        sizeLevel: Int,
        orientation: ThemeMode,
        createLocation: () -> LaunchWidgetLocation
    ): LaunchWidgetLocation {
        val map = when (orientation) {
            ThemeMode.V -> portraitLocations
            ThemeMode.H -> landscapeLocations
        }
        // createLocation runs only when the level is absent, while the lock is held, and its
        // result is kept for later calls.
        return map.getOrPut(sizeLevel) { createLocation() }
    }

    @Synchronized fun putLocation(sizeLevel: Int, orientation: ThemeMode, location: LaunchWidgetLocation) {
        when (orientation) {
            ThemeMode.V -> portraitLocations[sizeLevel] = location
            ThemeMode.H -> landscapeLocations[sizeLevel] = location
        }
    }
}
