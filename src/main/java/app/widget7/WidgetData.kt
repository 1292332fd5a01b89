package app.widget7

/**
 * The stored settings of a placed widget; each widget kind has its own data class.
 */
interface WidgetData {

    /**
     * Data stored under an older version (see [WidgetVersion.pre]) converts itself to the current
     * version; current data returns itself.
     */
    fun toCurrent(): WidgetData = this

    /**
     * Data whose palette follows the wallpaper returns a copy with a fixed palette; any other data
     * returns itself.
     */
    fun withoutWallpaper(): WidgetData = this

    /** Where the photo that the data keeps a copy of was picked (app/editor3 PhotoCopyTask restores the copy from it); none here. */
    val sourceUri: String? get() = null
}
