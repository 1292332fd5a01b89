@file:JvmName("PaywallTextCalls")

package app.paywall

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/**
 * Kotlin callers for PaywallTextLambda's Java, which cannot name functions whose JVM names hold a
 * hyphen (material3 Text, Modifier.padding with Dp, Updater.set): colours and text units come in
 * packed as longs, dps as floats.
 */

/**
 * material3 Text with the pre-compiled call's arguments; [defaults] is that call's mask (the
 * 18-parameter Text with autoSize), whose set bits leave a parameter at Text's default.
 */
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    letterSpacing: Long, textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    val content: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(4)) textUnit(fontSize) else TextUnit.Unspecified,
            fontStyle = if (given(5)) fontStyle as FontStyle? else null,
            fontWeight = if (given(6)) fontWeight as FontWeight? else null,
            letterSpacing = if (given(8)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(9)) textDecoration as TextDecoration? else null,
            lineHeight = if (given(11)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(12)) overflowOf(overflow) else TextOverflow.Clip,
            softWrap = if (given(13)) softWrap else true,
            maxLines = if (given(14)) maxLines else Int.MAX_VALUE,
            minLines = if (given(15)) minLines else 1,
            onTextLayout = if (given(16)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
            style = if (given(17) && style != null) style else LocalTextStyle.current,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** TextOverflow for its packed value (1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis). */
private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** A TextUnit from its packed long (type in the high word: 1 sp, 2 em; 0 unspecified). */
private fun textUnit(packed: Long): TextUnit {
    val type = (packed ushr 32) and 0xFF
    val value = Float.fromBits(packed.toInt())
    return when (type) {
        1L -> TextUnit(value, TextUnitType.Sp)
        2L -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

/** Modifier.padding(start, top, end, bottom) in dp. */
fun edgePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

/** Modifier.padding(horizontal, vertical) in dp. */
fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Modifier.padding(start, top, end, bottom) in dp, where [defaults]' bits 1-3 leave top/end/bottom at 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
    modifier.padding(
        start = (if (defaults and 1 != 0) 0f else start).dp,
        top = (if (defaults and 2 != 0) 0f else top).dp,
        end = (if (defaults and 4 != 0) 0f else end).dp,
        bottom = (if (defaults and 8 != 0) 0f else bottom).dp,
    )

/** Updater.set: hands [value] to the node's [block] when inserting or when it changed. */
@Suppress("UNCHECKED_CAST")
fun setNodeValue(block: Function2<*, *, *>, value: Any?, composer: Composer) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block as Any?.(Any?) -> Unit)
    }
}

/** Updater.set of the node's composite key hash. */
fun setCompositeKeyHash(composer: Composer, hash: Int, block: Function2<*, *, *>) =
    setNodeValue(block, hash, composer)

/** Updater.reconcile: runs [block] on the node at every composition. */
@Suppress("UNCHECKED_CAST")
fun applyNodeUpdate(composer: Composer, block: Function1<*, *>) =
    composer.apply<Unit, Any?>(Unit) { (block as Any?.() -> Unit).invoke(this) }
