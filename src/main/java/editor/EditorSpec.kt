@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.glance.LocalSize
import app.widget.base.BaseWidget
import app.widget.common.WidgetFunctions
import app.widget12.WidgetSize
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * The player widget spec that app/ui/artwork ClockEditorSpec extends (declared nowhere; written from that caller): its
 * eleven arguments are handed to BaseWidget in the order AvatarBaseWidget hands AdaAvatarSpec's, as the two specs take
 * the same shapes. [action] is the size mapper (BaseWidget's default when null), [mapper] the aspect ratio, [keyOf] the
 * player's package and [content] the default content, a composable of the spec and the widget's size (the DpSize
 * boxed), drawn at LocalSize for this spec. ClockEditorSpec hands a ComposableLambdaImpl, called by its own four-argument
 * invoke (cast to Function4 it failed under Robolectric with a ClassCastException). The entries and flags are taken and
 * not read (a guess, as AvatarBaseWidget takes its mask).
 */
abstract class EditorSpec private constructor(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    action: Function1<*, *>?,
    size: WidgetSize,
    entries: List<*>?,
    enabled: Boolean,
    mapper: Function1<*, *>?,
    keyOf: Function1<*, *>?,
    content: Function4<*, *, *, *, *>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
    self: Array<EditorSpec?>,
) : BaseWidget(
    id,
    @Suppress("UNCHECKED_CAST") (dataClass as KClass<out WidgetData>),
    defaultData,
    @Suppress("UNCHECKED_CAST") (action as ((WidgetData) -> Any?)? ?: WidgetFunctions(20)),
    size,
    entries.orEmpty().map { it.toString() },
    enabled,
    { data -> @Suppress("UNCHECKED_CAST") ((mapper as ((Any?) -> Any?)?)?.invoke(data) as? Number ?: 1f) },
    { data -> @Suppress("UNCHECKED_CAST") (keyOf as ((Any?) -> Any?)?)?.invoke(data).toString() },
    { _ -> (content as ComposableLambdaImpl?)?.invoke(self[0], LocalSize.current, currentComposer, 0) },
) {
    init {
        self[0] = this
    }

    constructor(
        id: String,
        dataClass: KClass<*>,
        defaultData: WidgetData,
        action: Function1<*, *>?,
        size: WidgetSize,
        entries: List<*>?,
        enabled: Boolean,
        mapper: Function1<*, *>?,
        keyOf: Function1<*, *>?,
        content: Function4<*, *, *, *, *>?,
        flags: Int,
    ) : this(id, dataClass, defaultData, action, size, entries, enabled, mapper, keyOf, content, flags, arrayOfNulls(1))
}
