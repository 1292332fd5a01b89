/*
 * Declares a widget spec for a CommonPlayerBean that passes every constructor argument unchanged
 * to the base widget and adds nothing else. A single shared DEFAULT instance pairs a 4x2 layout
 * with constant lambdas and uses Cover as its default content.
 */
package app.ui.avatar

import app.ui.avatar.AvatarBaseWidget as BaseWidget
import player.bean.CommonPlayerBean
import callbacks.ComposableContent
import callbacks.Function1
import layoutmode.LayoutMode
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Widget spec whose default content is the album cover drawn by [Cover].
 */
class AdaAvatarSpec(
    id: String,
    stateClass: KClass<*>,
    widgetData: WidgetData,
    appName: Function1,
    layoutMode: LayoutMode,
    list: List<*>?,
    flag: Boolean,
    onClick: Function1,
    carouselText: Function1,
    defaultContent: ComposableContent,
    mask: Int,
) : BaseWidget<CommonPlayerBean>(
    id,
    stateClass,
    widgetData,
    appName,
    layoutMode,
    list,
    flag,
    onClick,
    carouselText,
    defaultContent,
    mask,
) {

    /**
     * DEFAULT is built once, when the companion is first loaded. The lambda in the onClick slot
     * returns 1f for any bean, and DrawPaletteBackground reads it as the factor passed to
     * scaleToFit.
     */
    companion object {
        /**
         * Exposes DEFAULT to Java callers as a static field, with no getter.
         */
        @JvmField
        val DEFAULT = AdaAvatarSpec(
            "c9b60370",
            CommonPlayerBean::class,
            CommonPlayerBean("ada", "-1", worksWithBasicPlayer = false),
            { cb -> "ada" },
            LayoutMode.S4x2,
            null,
            false,
            { cb -> 1f },
            { cb -> "Ada Avatar" },
            { size -> Cover(size) },
            448,
        )
    }
}
