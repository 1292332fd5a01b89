/*
 * Composes one cell of a palette picker as content that takes four arguments plus flags, with two
 * bodies chosen by kind. Kind 0 turns a DarkLight mode into a column of equal-weight colour
 * strips, built from the swatch of a scheme created from owner's palette and tint. The other kind
 * places the editor preview for the palette in the first argument inside a full-width clipped box.
 * Both emit their layout node by hand. They start a reusable node, create it or reuse it depending
 * on whether the composer is inserting, set the measure policy, local map, key hash and modifier,
 * and then close it.
 */
package app.ui6

import app.color.ColorValues
import app.compose.ComposeUtils
import app.compose.Composer2
import app.draw.DrawModifiersKt
import app.editor2.AudioPlayerEditor
import app.errors.LayoutErrors
import app.foundation.FoundationKt
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.layout.LayoutModifiersKt
import app.layout.LayoutsKt
import app.layout.SizeModifiersKt
import app.layout.WeightElement
import app.node.ComposeUIK
import app.scheme.ColorSchemes
import app.shape.RoundedShapes
import app.ui.Alignments
import app.ui.EmptyModifier
import app.ui.ModifierMaterializer
import app.widget.WidgetEditorContent
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import ipod.Ipod
import java.util.Collections

/**
 * owner is read as a Palette in kind 0 and as an AudioPlayerEditor in any other kind; tint goes to
 * the scheme or to the preview.
 */
class SwatchRowLambda(
    val owner: Any?,
    val tint: Int,
    val kind: Int,
) : Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        if (kind == 0) {
            val it = p1 as DarkLight
            val composer = p4 as Composer2
            val res = p5 as Int
            var field = res
            // The mode is compared by its ordinal, so only a switch to a different DarkLight value
            // counts as a change.
            if ((res and 6) == 0) {
                val ordinal = it.ordinal
                field = field or (if (composer.changed(ordinal)) 4 else 2)
            }
            // Trace: flags 1024 with the mode unchanged give 1024 or 2 = 1026, so the second
            // argument is false. With a change the flags are 1028, which masks to 1024, so it is
            // true.
            if (composer.shouldExecute(field and 1, (field and 0x403) != 1026)) {
                val colorArr = arrayOfNulls<Int>(4)
                // The palette copy takes the given mode; every other copyWith argument is a fixed
                // value.
                val create = ColorSchemes.create(
                    Palette.copyWith(
                        owner as Palette,
                        it,
                        0,
                        null,
                        0.0,
                        false,
                        null,
                        125
                    ),
                    tint
                ).swatch
                // The array is filled backwards and then reversed, so the final list order is
                // first, second, third, fourth, laid out from the top of the column.
                colorArr[0] = create.fourth
                colorArr[1] = create.third
                colorArr[2] = create.second
                colorArr[3] = create.first
                val arrayList = colorArr.toMutableList()
                Collections.reverse(arrayList)
                // Column of equally weighted swatches, one per scheme tone.
                val fill = SizeModifiersKt.wholeMaxWidth
                val measurePolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val modifier = ModifierMaterializer.materialize(fill, composer)
                val factory = ComposeUIK.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(ComposeUIK.setMeasurePolicy, measurePolicy, composer)
                ComposeUtils.set(ComposeUIK.setLocalMap, localMap, composer)
                ComposeUtils.setKeyHash(composer, keyHash, ComposeUIK.setKeyHash)
                ComposeUtils.apply(composer, ComposeUIK.applyKeyHash)
                ComposeUtils.set(ComposeUIK.setModifier, modifier, composer)
                composer.startReplaceGroup(501214615)
                // filterNotNull drops any null tone, so a swatch with fewer values yields fewer
                // strips, each still given weight 1.0f.
                for (number in arrayList.filterNotNull()) {
                    val colorInt = number.toInt()
                    val modifierC = FoundationKt.background(
                        SizeModifiersKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f),
                        ColorValues.color(colorInt),
                        ColorValues.rectangle
                    )
                    if (!(1.0f > 0.0)) {
                        LayoutErrors.illegalArgument("invalid weight; must be greater than zero")
                    }
                    LayoutsKt.spacer(modifierC.then(WeightElement(1.0f, true)), composer, 0)
                }
                // end(false) closes the replace group opened before the loop and end(true) closes
                // the node from startReusableNode; they must stay in this order to pair with their
                // starts.
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            val palette = p1 as Ipod
            val composer = p4 as Composer2
            val res2 = p5 as Int
            var field2 = res2
            if ((res2 and 6) == 0) {
                // Here the whole first argument is compared, not an ordinal.
                field2 = field2 or (if (composer.changed(palette)) 4 else 2)
            }
            if (composer.shouldExecute(field2 and 1, (field2 and 0x403) != 1026)) {
                // Box holding the editor preview for this palette.
                val modifierC2 = DrawModifiersKt.clip(
                    LayoutModifiersKt.padding(SizeModifiersKt.wholeMaxWidth, 0),
                    RoundedShapes.rounded(0.0f)
                )
                val measurePolicy = LayoutsKt.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val modifier = ModifierMaterializer.materialize(modifierC2, composer)
                val factory = ComposeUIK.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.set(ComposeUIK.setMeasurePolicy, measurePolicy, composer)
                ComposeUtils.set(ComposeUIK.setLocalMap, localMap, composer)
                ComposeUtils.setKeyHash(composer, keyHash, ComposeUIK.setKeyHash)
                ComposeUtils.apply(composer, ComposeUIK.applyKeyHash)
                ComposeUtils.set(ComposeUIK.setModifier, modifier, composer)
                // Flag trace: a changed first argument sets bit 4, and 4 shl 9 = 2048, 2048 and
                // 7168 = 2048, then or 432 gives 2480. The caller's bits for that argument move up
                // nine places for preview.
                WidgetEditorContent.preview(
                    owner as AudioPlayerEditor,
                    1.3f,
                    1.0f,
                    palette,
                    tint,
                    false,
                    composer,
                    (field2 shl 9) and 7168 or 432,
                    48
                )
                // Only the node is closed here, because this branch opens no replace group.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
