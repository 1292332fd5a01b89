/*
 * Supplies the per-item body of a selection list: kind 0 handles analog dials and kind 1 handles
 * hand styles, matching the two setups in LazySelectConfigurer. Both kinds fold the change checks
 * for the item and the list state into the incoming flags. They then either skip the group or emit
 * a card whose content is a ComposeLambdaHolder registered under a fixed key. Dial cards draw
 * behind a full-width modifier with a remembered ConfigDrawLambda and take their enabled flag from
 * M3AnalogDial.vipStates. Hand-style cards paint the config accent as a rectangular background and
 * are always enabled.
 */
package app.ui6

import app.collections2.ConfigDrawLambda
import app.color.ColorValues
import app.compose.Composer2
import app.compose.ComposerEmpty
import app.compose.lambdas.ComposableLambdas
import app.compose2.ComposeLambdaHolder
import app.draw.DrawModifiersKt
import app.foundation.FoundationKt
import app.layout.SizeModifiersKt
import app.lists.ListState
import app.ui5.UiHelpersKt
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial

class ItemContentLambda(val config: ClockAnalogM3Data, kind: Int) :
    Function5<Any?, Any?, Any?, Any?, Any?, Unit> {

    val kind = kind

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        if (kind == 0) {
            val m3AnalogDial = p1 as M3AnalogDial
            val listState = p3 as ListState
            val composer = p4 as Composer2
            val changed = p5 as Int
            var dirty = changed
            // A check runs here only when the caller left bits 2 and 4 clear; it adds 4 if the
            // dial changed and 2 if not, and the next check does the same with 256 and 128 for the
            // list state.
            if ((changed and 6) == 0) {
                dirty = dirty or (if (composer.changed(m3AnalogDial)) 4 else 2)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 256 else 128)
            }
            // Trace: changed = 1024 with neither value changed gives dirty 1024 or 2 or 128 =
            // 1154, so the second argument is false. A changed dial gives 1156, which masks to
            // 1152, so it is true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x483) != 1154)) {
                val fill = SizeModifiersKt.wholeMaxWidth
                val invalid = composer.changedInstance(config)
                var block = composer.rememberedValue()
                // The draw block is keyed only on the config instance, so a different config
                // produces a new ConfigDrawLambda and an unchanged one reuses the stored block.
                if (invalid || block === ComposerEmpty.EMPTY) {
                    block = ConfigDrawLambda(config, 2)
                    composer.updateRememberedValue(block)
                }
                val modifier = DrawModifiersKt.drawBehind(fill, block as Function1<*, *>)
                // Dials without an entry in the lookup count as enabled.
                val state = M3AnalogDial.vipStates.value[m3AnalogDial.id]
                UiHelpersKt.card(
                    modifier,
                    null,
                    if (state != null) state.second else true,
                    ComposableLambdas.rememberLambda(420343893, ComposeLambdaHolder(m3AnalogDial, config, listState, 12), composer),
                    composer,
                    24576
                )
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            val handStyle = p1 as HandStyle
            val listState2 = p3 as ListState
            val composer2 = p4 as Composer2
            val changed2 = p5 as Int
            var dirty2 = changed2
            // Folds the flags the same way as the dial branch, here for the hand style and the
            // list state.
            if ((changed2 and 6) == 0) {
                dirty2 = dirty2 or (if (composer2.changed(handStyle)) 4 else 2)
            }
            if ((changed2 and 0x180) == 0) {
                dirty2 = dirty2 or (if (composer2.changed(listState2)) 256 else 128)
            }
            // Unlike the dial branch, nothing is remembered here, and the accent colour is read
            // from config on every run.
            if (composer2.shouldExecute(dirty2 and 1, (dirty2 and 0x483) != 1154)) {
                val fill = SizeModifiersKt.wholeMaxWidth
                UiHelpersKt.card(
                    FoundationKt.background(fill, ColorValues.color(config.palette.accent.argb), ColorValues.rectangle),
                    null,
                    true,
                    ComposableLambdas.rememberLambda(-2030155031, ComposeLambdaHolder(config, listState2, handStyle, 13), composer2),
                    composer2,
                    24576
                )
            } else {
                composer2.skipToGroupEnd()
            }
        }
    }
}
