/*
 * Collects static helpers for rectangle geometry, typeface styling, HTTP-style header checks, hex
 * and byte conversion, and several Compose and Glance layouts. All of them sit in the companion
 * object of an abstract class, and none of them calls the class's own ten abstract members. Each
 * layout function takes the Composer and the changed bitmasks as explicit parameters. It opens a
 * restart group, folds per-argument change flags into a dirty mask, then either runs its body or
 * skips to the group end, and finally registers a lambda that calls the same function again with
 * bit 0 of changed set. Some helpers feed others: headersOf checks each pair through
 * validateHeaderName and validateHeaderValue, IconWithSize sizes its box with sizeToModifier, and
 * pairedHomeListItem adds a lazy list item that renders TwoColumnLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.util

import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box as GlanceBox
import androidx.glance.layout.Column
import androidx.glance.layout.Row as GlanceRow
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width
import app.media.widget.WidgetMedia
import app.ui.home.GridBackground
import cards.ToggleCards
import chips.ChipEntry
import clock.material3.bean.ClockAnalogM3Data
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.NullRequestDataException
import ui.layout.ContentEntryList
import contententries.ContentEntriesLambda
import hex.HexTable
import icons.IconContentLambda
import icons.IconSet
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import materialyou.M3AnalogContent
import splitting.StringSplitterLike

abstract class Utils {
    /**
     * Subclasses must implement all ten members below; their parameters are typed Any, so any
     * checks on the arguments belong to the implementation.
     */
    abstract fun areDescriptorsEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun areFieldsEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun areListsEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun areNodesEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun areObjectsEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun areValuesEqual(a: Any, b: Any, c: Any): Boolean
    abstract fun compareNodes(a: Any, b: Any)
    abstract fun copyDescriptor(a: Any, b: Any)
    abstract fun handleNodeThread(a: Any, b: Thread)
    abstract fun reportThreadFailure(a: Any, b: Thread)

    companion object {
        // These three fields are shared, mutable companion state that starts as null, and
        // @JvmField exposes them as plain static fields; no helper in this class reads or writes
        // them, so a user must assign them first and handle null.
        @JvmField
        var defaultScope: CoroutineScope? = null
        @JvmField
        var primaryFont: Font? = null
        @JvmField
        var fallbackFont: Font? = null

        // Hands the map's entries to block in batches of at most 999, in key iteration order; an
        // empty map never calls block.
        @JvmStatic
        fun forEachChunked(map: HashMap<*, *>, block: Function1<HashMap<Any?, Any?>, Unit>) {
            var counter = 0
            val batch = HashMap<Any?, Any?>(999)

            for (key in map.keys) {
                batch[key] = map[key]
                counter++
                if (counter == 999) {
                    block.invoke(batch)
                    // The batch is cleared only after block returns, so block sees it full, but
                    // the same HashMap instance is reused for every call, so block must copy
                    // anything it keeps.
                    batch.clear()
                    counter = 0
                }
            }

            // Sends the remainder; when the size is an exact multiple of 999, counter is already 0
            // here and no empty batch is sent.
            if (counter > 0) {
                block.invoke(batch)
            }
        }

        // Keeps the centre fixed and multiplies each half-extent by factor, so RectF(0, 0, 100,
        // 50) with factor 2 has centre (50, 25) and half-sizes 100 and 50, giving (-50, -25, 150,
        // 75); factor 0 collapses the rect to its centre and a negative factor swaps the edges.
        @JvmStatic
        fun scaleRectAboutCenter(rect: RectF, factor: Float): RectF {
            val cx = rect.centerX()
            val cy = rect.centerY()
            val h = rect.height() / 2f * factor
            val w = rect.width() / 2f * factor
            return RectF(cx - w, cy - h, cx + w, cy + h)
        }

        // Splits the packed size through DpSize into a width and a height and applies both, so the
        // same Long gives the same box as the width and height calls in ContentBox and
        // ScrollableContainer.
        @JvmStatic
        fun sizeToModifier(size: Long): GlanceModifier =
            GlanceModifier.size(DpSize.width(size), DpSize.height(size));

        // Returns base unchanged unless it is a Typeface and some synthesis is needed. Bit 0 of
        // flags allows a bolder weight and bit 1 allows italic; the result is a new Typeface built
        // from base.
        @JvmStatic
        fun createTypefaceStyled(flags: Int, base: Any?, weight: Font, style: FontWeight, fontSize: Int): Any? {
            if (base !is Typeface) return base

            // Bold is synthesized only when the requested weight (style) is at least W600 while
            // the font's own weight is below W600; for example, a W400 font asked for W700 with
            // flags 1 qualifies, but a W700 font asked for W800 does not.
            val targetWeight = if (flags and 1 != 0 && weight.weight != style) {
                style.compareTo(FontWeight.W600) >= 0 && weight.weight.weight < FontWeight.W600.weight
            } else {
                false
            }

            // Italic is synthesized when bit 1 is set and the requested style value (fontSize)
            // differs from the font's own style value.
            val targetItalic = if (flags and 2 != 0 && fontSize != weight.style.value) {
                true
            } else {
                false
            }

            if (!targetItalic && !targetWeight) {
                return base
            }

            // Below API 28, Typeface.create only accepts the four style constants 0 NORMAL, 1
            // BOLD, 2 ITALIC and 3 BOLD_ITALIC, so the weight is reduced to bold or not bold.
            if (Build.VERSION.SDK_INT < 28) {
                val italic = if (!targetItalic) {
                    false
                } else {
                    // Italic is applied only when the requested style value is 1; a differing
                    // request of any other value yields an upright face.
                    fontSize == 1
                }

                val boldStyle = if (!targetWeight) {
                    if (!italic) 0 else 2
                } else {
                    if (!italic) 1 else 3
                }

                return Typeface.create(base, boldStyle)
            } else {
                // From API 28, the three-argument Typeface.create takes an exact weight, so the
                // requested weight is used when bold is synthesized and the font's own weight
                // otherwise, and italic falls back to the font's own style when no italic is
                // requested.
                val weightValue = if (targetWeight) {
                    style.weight
                } else {
                    weight.weight.weight
                }
                val italic = if (targetItalic) fontSize == 1 else weight.style.value == 1
                return Typeface.create(base, weightValue, italic)
            }
        }

        // Unpacks two floats from one Long, with the high 32 bits as x and the low 32 bits as y,
        // and prints them with one decimal. Locale.ROOT keeps the decimal point a dot on every
        // device; for example, x = y = 4f gives "CornerRadius.circular(4.0)".
        @JvmStatic
        fun cornerRadiusToString(value: Long): String {
            val bits = value shr 32
            val lowBits = value.toInt()
            val x = Float.fromBits(bits.toInt())
            val y = Float.fromBits(lowBits)
            // NaN never equals itself, so a NaN radius always takes the elliptical form.
            return if (x == y) {
                "CornerRadius.circular(" + String.format(Locale.ROOT, "%.1f", x) + ')'
            } else {
                "CornerRadius.elliptical(" + String.format(Locale.ROOT, "%.1f", x) + ", " + String.format(Locale.ROOT, "%.1f", y) + ')'
            }
        }

        // Always throws. The message shows the character found at pos, so pos must lie inside
        // text; otherwise the index lookup throws its own out-of-bounds exception first.
        @JvmStatic
        fun throwUnexpectedChar(pos: Int, text: String, expected: String) {
            throw IllegalArgumentException("Expected " + expected + " at index " + pos + ", but was '" + text[pos] + '\'')
        }

        // Draws a BoxWithConstraints whose content is GridBackground built from the elevation and
        // a colour pair chosen by the dark flag. In changed1, bit 1 defaults modifier, bit 2
        // defaults darkMode and bit 4 defaults elevation.
        @JvmStatic
        fun GradientCard(
            modifier: Modifier?,
            darkMode: Boolean,
            elevation: Float,
            composer: Composer,
            changed: Int,
            changed1: Int) {
            var currentModifier = modifier
            var isDark = darkMode
            var currentElevation = elevation
            val composerImpl = composer
            composerImpl.startRestartGroup(-1494152407)
            // Bits of `dirty` record which arguments changed since the last composition.
            var dirty = changed or 6 or (if ((changed1 and 2) == 0 && composerImpl.changed(darkMode)) 32 else 16)
            // A defaulted elevation sets both bits of its 0x180 slot without asking the composer,
            // so its argument is never compared with the previous one.
            val elevationDefault = changed1 and 4
            if (elevationDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(elevation)) 256 else 128)
            }
            val usedModifier: Modifier?
            // The first argument is true when any slot lacks its unchanged flag (2, 16 and 128
            // sum to 146); the second passes bit 0.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                composerImpl.startDefaults()
                // On a restart (bit 0 of changed) with valid defaults, the default block is
                // skipped and the values passed back by the restart lambda are kept.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                } else {
                    if ((changed1 and 1) != 0) currentModifier = Modifier
                    if ((changed1 and 2) != 0) {
                        // A defaulted darkMode is computed from the theme: it is true when the
                        // background colour's luminance is above 0.5.
                        isDark = (@Composable { MaterialTheme.colorScheme.background } as (Composer, Int) -> Color)(composerImpl, 0).luminance() > 0.5f
                    }
                    if (elevationDefault != 0) {
                        // Applies the default elevation of 5 when bit 4 of changed1 is set.
                        currentElevation = 5f
                    }
                }
                usedModifier = currentModifier
                composerImpl.endDefaults()
                // Selects which fixed pair of colours is passed to GridBackground; the order of
                // the pair differs between the two branches.
                val colors = if (isDark) {
                    Pair(Color(4294967295L), Color(4287137928L))
                } else {
                    Pair(Color(4287137928L), Color(4278190080L))
                }
                val firstColor = colors.first
                val secondColor = colors.second
                (@Composable {
                    BoxWithConstraints(
                    usedModifier ?: Modifier,
                    content = { with(GridBackground(currentElevation, firstColor, secondColor)) { invoke() } })
                } as (Composer, Int) -> Unit)(
                    composerImpl,
                    0)
            } else {
                composerImpl.skipToGroupEnd()
                usedModifier = currentModifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> GradientCard(usedModifier, isDark, currentElevation, c, changed or 1, changed1) }
            }
        }

        @JvmStatic
        fun createPlaceholder(value: Int): ColorDrawable {
            return ColorDrawable(value)
        }

        @JvmStatic
        fun resolveErrorResult(request: ImageRequest, error: Throwable): ErrorResult {
            val placeholder = when (error) {
                is NullRequestDataException -> {
                    request.fallbackFactory(request)
                        ?: request.defaults.fallbackFactory(request)
                        ?: request.errorFactory(request)
                        ?: request.defaults.errorFactory(request)
                }
                else -> {
                    request.errorFactory(request) ?: request.defaults.errorFactory(request)
                }
            }
            return ErrorResult(placeholder, request, error)
        }

        // Lays out two cells of equal width in a full-width Row. leftWeight is used only as the
        // gap between the cells, in dp, because each Box takes weight 1 and so gets half of the
        // width left after the gap.
        @JvmStatic
        fun TwoColumnLayout(
            modifier: Modifier?,
            leftWeight: Float,
            leftContent: Function2<Composer, Int, Unit>,
            rightContent: Function2<Composer, Int, Unit>,
            composer: Composer,
            changed: Int) {
            val composerImpl = composer
            composerImpl.startRestartGroup(-1142607092)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(leftWeight)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(leftContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(rightContent)) 2048 else 1024)
            }
            val usedModifier: Modifier?
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // The executed path always starts from a plain Modifier; the modifier argument is
                // carried forward only by the skip branch and the restart lambda.
                usedModifier = Modifier
                val rowModifier = usedModifier.fillMaxWidth(1.0f)
                (@Composable {
                    Row(rowModifier, Arrangement.spacedBy(leftWeight.dp)) {
                        // Left cell
                        // Each argument owns a three-bit slot. Shifting by 6 moves leftContent's slot
                        // (0x380) down to bits 1-3, which is the first slot of the child. For example, 256
                        // (changed) becomes 4.
                        Box(Modifier.weight(1.0f, true)) { leftContent.invoke(currentComposer, (dirty shr 6) and 0xe) }
                        // Right cell
                        // The same shift is applied to rightContent's slot 0xc00: 2048 shifted right by 9
                        // is 4.
                        Box(Modifier.weight(1.0f, true)) { rightContent.invoke(currentComposer, (dirty shr 9) and 0xe) }
                    }
                } as (Composer, Int) -> Unit)(composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart re-enters with bit 0 of changed set, so all argument slots are taken
                // from changed as given and no longer compared.
                scope.updateScope { c, _ -> TwoColumnLayout(usedModifier, leftWeight, leftContent, rightContent, c, changed or 1) }
            }
        }

        // Collects entries by running content against a fresh ContentEntryList, then shows them in
        // a Glance row sized to rectSize, aligned to the start and centred vertically. Bit 2 of
        // changed1 selects the default modifier.
        @JvmStatic
        fun ContentBox(
            rectSize: Long,
            modifier: GlanceModifier?,
            content: Function1<Any, Unit>,
            composer: Composer,
            changed: Int,
            changed1: Int) {
            var currentModifier = modifier
            val composerImpl = composer
            composerImpl.startRestartGroup(-1469616164)
            // rectSize owns bits 1 to 2 (mask 6): 4 means changed and 2 means unchanged; a value
            // the caller has already set is kept without asking the composer.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(rectSize)) 4 else 2) or changed
            } else {
                changed
            }
            val modifierDefault = changed1 and 2
            // A defaulted modifier marks its 0x30 slot with both bits, so it is not compared with
            // the previous value.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                if (modifierDefault != 0) {
                    currentModifier = GlanceModifier
                }
                val entries = ContentEntryList()
                // content runs again on every execution, so the entry list is rebuilt from scratch
                // each time rather than kept between compositions.
                content.invoke(entries)
                // A null modifier falls back to the bare GlanceModifier before the width and
                // height are applied.
                val boxModifier = (currentModifier ?: GlanceModifier).width(DpSize.width(rectSize)).height(DpSize.height(rectSize))
                (@Composable { GlanceRow(
                    boxModifier,
                    Alignment.Start,
                    Alignment.CenterVertically,
                    { ContentEntriesLambda(entries, rectSize, 1)() })
                } as (Composer, Int) -> Unit)(composerImpl,
                    0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val usedModifier = currentModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> ContentBox(rectSize, usedModifier, content, c, changed or 1, changed1) }
            }
        }

        // Shows a full-width toggle card whose content is the analog clock preview and whose
        // checked state is the data's border flag. Clicking reports the data and the flipped flag
        // through onClick.
        @JvmStatic
        fun AnalogClockToggle(
            clockAnalogM3Data: ClockAnalogM3Data,
            state: AnimationState<*, *>,
            onClick: Function2<Any, Any, Unit>,
            composer: Composer,
            changed: Int) {
            val composerImpl = composer
            composerImpl.startRestartGroup(-2042038251)
            val dirty = changed or
                (if (composerImpl.changed(clockAnalogM3Data)) 4 else 2) or
                (if (composerImpl.changedInstance(state)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val modifier = Modifier.fillMaxWidth(1.0f)
                val enabled = clockAnalogM3Data.border
                val theme = clockAnalogM3Data.palette
                // With wallpaper colours the card uses the scheme's border colour, or the hour
                // colour when border is null; otherwise it uses the scheme background. The second
                // colour is always the scheme background.
                val colorInt = if (clockAnalogM3Data.palette.wallpaper) {
                    val palette = theme.scheme
                    palette.border ?: palette.hour
                } else {
                    theme.scheme.bg
                }
                val color = Color(colorInt)
                val baseColor = Color(theme.scheme.bg)
                // The remembered click lambda is rebuilt only when onClick's slot reads 256 or the
                // data's slot reads 4 (both mean changed), or when nothing is remembered yet; a
                // change in state alone reuses the cached lambda.
                val invalid = (dirty and 0x380) == 256 || (dirty and 0xe) == 4
                var onToggle = composerImpl.rememberedValue()
                if (invalid || onToggle === Composer.Empty) {
                    // The lambda captures enabled as it was at build time and sends its negation,
                    // so each click asks for the opposite of the currently shown state.
                    onToggle = { onClick.invoke(clockAnalogM3Data, !enabled) }
                    composerImpl.updateRememberedValue(onToggle)
                }
                (@Composable { ToggleCards.toggleCard(
                    color,
                    baseColor,
                    1.0f,
                    modifier,
                    0.0f,
                    enabled,
                    false,
                    onToggle as Function0<Unit>,
                    { M3AnalogContent(clockAnalogM3Data) })
                } as (Composer, Int) -> Unit)(composerImpl,
                    0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart lambda replays all three arguments, with bit 0 of changed marking a
                // recomposition.
                scope.updateScope { c, _ -> AnalogClockToggle(clockAnalogM3Data, state, onClick, c, changed or 1) }
            }
        }

        // Places icon content for handler at index inside a Glance box sized by sizeToModifier and
        // anchored top-start. Note that the parameter order here differs from the other layouts,
        // with changed in second place and composer last.
        @JvmStatic
        fun IconWithSize(index: Int, changed: Int, rectSize: Long, handler: WidgetMedia, composer: Composer) {
            val composerImpl = composer
            composerImpl.startRestartGroup(-1937533516)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(rectSize)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(handler)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(index)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The four resource identifiers are wrapped anew on each execution and passed,
                // together with index and the current Glance context, to IconContentLambda.
                val icons = IconSet(2131233217, 2131233216, 2131233214, 2131233215)
                (@Composable { val context = androidx.glance.LocalContext.current
                GlanceBox(
                    sizeToModifier(rectSize),
                    Alignment.TopStart,
                    { IconContentLambda(rectSize, context, handler, icons, index)() })
                } as (Composer, Int) -> Unit)(
                    composerImpl,
                    0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restart keeps IconWithSize's own argument order and sets bit 0 of changed.
                scope.updateScope { c, _ -> IconWithSize(index, changed or 1, rectSize, handler, c) }
            }
        }

        // Stacks the entries from content in a Glance column sized to rectSize. spanCount picks
        // the vertical alignment and screenWidth picks the horizontal one. In changed1, bits 1, 4
        // and 8 default modifier, spanCount and screenWidth.
        @JvmStatic
        fun ScrollableContainer(
            modifier: GlanceModifier?,
            rectSize: Long,
            spanCount: Int,
            screenWidth: Int,
            content: Function1<Any, Unit>,
            composer: Composer,
            changed: Int,
            changed1: Int) {
            var currentModifier = modifier
            var currentSpanCount = spanCount
            var currentScreenWidth = screenWidth
            val composerImpl = composer
            composerImpl.startRestartGroup(-1230683613)
            val modifierDefault = changed1 and 1
            // A defaulted modifier fills its slot (mask 6) with both bits, so it is never
            // compared.
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(rectSize)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((changed1 and 4) == 0 && composerImpl.changed(spanCount)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((changed1 and 8) == 0 && composerImpl.changed(screenWidth)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
            }
            // Starts as the default horizontal index 1, and stays 1 whenever screenWidth is
            // defaulted.
            var resolvedScreenWidth = 1
            if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                composerImpl.startDefaults()
                // On a restart with valid defaults, the values passed back are kept, and the slots
                // of defaulted arguments are cleared out of dirty.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((changed1 and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                    resolvedScreenWidth = currentScreenWidth
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = GlanceModifier
                    }
                    if ((changed1 and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                        // A defaulted spanCount becomes 1, which is the centre entry of the
                        // vertical list.
                        currentSpanCount = 1
                    }
                    if ((changed1 and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    } else {
                        resolvedScreenWidth = currentScreenWidth
                    }
                }
                composerImpl.endDefaults()
                val entries = ContentEntryList()
                content.invoke(entries)
                val sizedModifier = (currentModifier ?: GlanceModifier).width(DpSize.width(rectSize)).height(DpSize.height(rectSize))
                val entriesLambda = ContentEntriesLambda(entries, rectSize, 0)
                val shifted = dirty shr 3
                // Both indexes must be 0, 1 or 2, or the list lookup throws
                // IndexOutOfBoundsException; for example, spanCount 2 with screenWidth 0 gives
                // Bottom and Start, and the defaults give both centres.
                val vertical = listOf(Alignment.Top, Alignment.CenterVertically, Alignment.Bottom)[currentSpanCount]
                val horizontal = listOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)[resolvedScreenWidth]
                (@Composable { Column(
                    sizedModifier,
                    vertical,
                    horizontal,
                    { entriesLambda() })
                } as (Composer, Int) -> Unit)(composerImpl,
                    0)
                // Stores the width index actually used, so the restart lambda replays the resolved
                // value instead of the raw argument.
                currentScreenWidth = resolvedScreenWidth
            } else {
                composerImpl.skipToGroupEnd()
            }
            val usedModifier = currentModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // After a skip, currentSpanCount and currentScreenWidth still hold the incoming
                // arguments, so the restart passes them on unchanged.
                scope.updateScope { c, _ -> ScrollableContainer(usedModifier, rectSize, currentSpanCount, currentScreenWidth, content, c, changed or 1, changed1) }
            }
        }

        // Returns the nearer bound when value lies outside range, checking start first; for
        // example, 15 in 0..10 gives 10 and -3 gives 0. With an empty range where start is greater
        // than endInclusive, a value below start still returns start.
        @JvmStatic
        fun <T : Comparable<T>> clampToRange(value: T, range: ClosedRange<T>): T {
            if (value.compareTo(range.start) < 0) {
                return range.start
            } else if (value.compareTo(range.endInclusive) > 0) {
                return range.endInclusive
            } else {
                return value
            }
        }

        // Accepts only non-empty names whose every character lies from '!' (0x21) to '~' (0x7e);
        // spaces, control characters and non-ASCII characters throw with the character's code and
        // index.
        @JvmStatic
        fun validateHeaderName(name: String) {
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            } else {
                var index = 0
                val length = name.length

                while (index < length){
                    val char = name[index]
                    if ('!' <= char && char < '\u007f') {
                        ++index
                    } else {
                        val formatted = String.format("Unexpected char %#04x at %d in header name: %s", char.code, index, name);
                        throw IllegalArgumentException(formatted.toString())
                    }
                }
            }
        }

        @JvmStatic
        fun validateHeaderValue(value: String, key: String) {
            var position = 0
            val length = value.length

            while (position < length){
                val char = value[position]
                if (char != '\t' && (' ' > char || char >= '\u007f')) {
                    val message = String.format("Unexpected char %#04x at %d in %s value", char.code, position, key)
                    // For Authorization, Cookie, Proxy-Authorization and Set-Cookie, compared
                    // ignoring case, the rejected value is left out of the exception message.
                    val formatted = if (!(key.equals("Authorization", true) || key.equals("Cookie", true) || key.equals("Proxy-Authorization", true) || key.equals("Set-Cookie", true))) ": $value" else ""
                    throw IllegalArgumentException(message + formatted)
                }
                ++position
            }
        }

        @JvmStatic
        fun isSameValue(value1: Long, value2: Long): Boolean {
            return value1 == value2
        }

        // Finds where a ray from the rect's centre meets its border. Angles are measured clockwise
        // from straight up, so 0 is the top centre and 90 points to the right edge; screen y grows
        // downwards. Each call also logs the corner angle at error level.
        @JvmStatic
        fun pointOnRectAtAngle(rect: RectF, angle: Float): PointF {
            // Kotlin's % keeps the sign of angle, so a negative input such as -30 stays negative,
            // matches no branch, and returns PointF(0, 0).
            val angle2 = angle % 360.0f
            val centerX = rect.centerX()
            val centerY = rect.centerY()
            val height = (rect.height() / 2f).toDouble()
            val width = (rect.width() / 2f).toDouble()
            // This is the angle from vertical to the top-right corner, atan2(halfWidth,
            // halfHeight): 45 for a square, and about 63.43 for a rect 200 wide and 100 tall,
            // whose half-sizes are 100 and 50.
            val degrees = Math.toDegrees(Math.atan2(width, height))
            Log.e("F0Bitmap", "jiajiao: $degrees")
            return when {
                    // Top edge, right of centre: the vertical distance is halfHeight, so the x
                    // offset is tan(angle) times halfHeight; at 30 degrees in that 200 by 100
                    // rect, x is centreX plus about 28.87.
                    angle2 >= 0f && angle2 < degrees -> PointF((centerX + Math.tan(Math.toRadians(angle2.toDouble()))*height).toFloat(), rect.top)
                    angle2 >= 360 - degrees && angle2 < 360f -> PointF((centerX - Math.tan(Math.toRadians((360f - angle2).toDouble()))*height).toFloat(), rect.top)
                    angle2 >= 180 - degrees && angle2 < 180f -> PointF((centerX + Math.tan(Math.toRadians((180 - angle2).toDouble()))*height).toFloat(), rect.bottom)
                    angle2 >= 180f && angle2 < 180 + degrees -> {
                        Log.e("F0Bitmap", "bottom left")
                        PointF((centerX - Math.tan(Math.toRadians((angle2 - 180).toDouble()))*height).toFloat(), rect.bottom)
                    }
                    // Right edge above centre: the horizontal distance is halfWidth, and the
                    // tangent of the angle measured from horizontal scales it into a y offset
                    // upwards.
                    angle2 >= degrees && angle2 < 90f -> PointF(rect.right, (centerY - Math.tan(Math.toRadians((90 - angle2).toDouble()))*width).toFloat())
                    angle2 >= 90f && angle2 < 180 - degrees -> {
                        Log.e("F0Bitmap", "right bottom")
                        PointF(rect.right, (centerY + Math.tan(Math.toRadians((angle2 - 90).toDouble()))*width).toFloat())
                    }
                    angle2 >= 270f && angle2 < 360 - degrees -> PointF(rect.left, (centerY - Math.tan(Math.toRadians((angle2 - 270).toDouble()))*width).toFloat())
                    angle2 >= 180 + degrees && angle2 < 270f -> PointF(rect.left, (centerY + Math.tan(Math.toRadians((270 - angle2).toDouble()))*width).toFloat())
                    else -> PointF(0f, 0f)
                }
        }

        // Writes bytes of value as two hex digit bytes each into byteArray starting at startIndex,
        // from byte position 7 - endIndex down to 8 - maxBits, with position 7 being the most
        // significant. If the first is below the last, nothing is written; otherwise byteArray
        // needs 2 × (count of positions) slots from startIndex.
        @JvmStatic
        fun writeLongBitsToBytes(value: Long, byteArray: ByteArray, startIndex: Int, endIndex: Int, maxBits: Int) {
            val minBit = 7 - endIndex
            val maxBit = 8 - maxBits
            if (maxBit <= minBit) {
                var i = minBit
                var bytePos = startIndex

                while (true) {
                    // i shl 3 turns a byte position into a bit shift; for example, endIndex 0 and
                    // maxBits 8 run i from 7 down to 0 and emit all 16 digits, most significant
                    // first.
                    val byteValue = (value shr (i shl 3) and 0xFF).toInt()
                    val packed = HexTable.byteToHexDigits[byteValue]
                    // Each table entry packs the first digit in bits 8 to 15 and the second in
                    // bits 0 to 7, and they are stored in that order.
                    val msb = (packed shr 8).toByte()
                    val lsb = (packed and 0xFF).toByte()
                    val pos2 = bytePos + 1
                    byteArray[bytePos] = msb
                    bytePos = pos2 + 1
                    byteArray[pos2] = lsb

                    // Tests before decrementing, so the maxBit position is written too, and the
                    // loop ends because maxBit is never above the starting i.
                    if (i == maxBit) {
                        break
                    }

                    --i
                }
            }
        }

        @JvmStatic
        fun sizeOf(splitter: StringSplitterLike): Int {
            return splitter.items.size;
        }

        // Reads eight bytes from index as one big-endian Long; index + 7 must lie inside data.
        // Masking with 0xFF stops sign extension, since a byte of -1 would otherwise set every
        // higher bit; bytes 00 … 00 01 give 1.
        @JvmStatic
        fun readLongBigEndian(index: Int, data: ByteArray): Long {
            var result = (data[index].toLong() and 0xFFL).shl(56)
            result = result or (data[index + 1].toLong() and 0xFFL).shl(48)
            result = result or (data[index + 2].toLong() and 0xFFL).shl(40)
            result = result or (data[index + 3].toLong() and 0xFFL).shl(32)
            result = result or (data[index + 4].toLong() and 0xFFL).shl(24)
            result = result or (data[index + 5].toLong() and 0xFFL).shl(16)
            result = result or (data[index + 6].toLong() and 0xFFL).shl(8)
            return result or (data[index + 7].toLong() and 0xFFL)
        }

        @JvmStatic
        fun flagToIndex(flag: Int): Int {
            return when (flag) {
                  1 -> 0
                  2 -> 1
                  4 -> 2
                  8 -> 3
                  16 -> 4
                  32 -> 5
                  64 -> 6
                  128 -> 7
                  256 -> 8
                  512 -> 9
                  else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$flag")
               }
        }

        // Scans the pointer changes in order. Mouse pointers are passed over, and the first
        // pointer that is not a mouse decides the result from the platform MotionEvent's source.
        // An empty change list returns true.
        @JvmStatic
        fun isPointerFromMouseOrStylus(event: PointerEvent): Boolean {
            val pointers = event.changes
            val size = pointers.size
            var i = 0
            while (true){
                if (i < size){
                    val pointer = pointers[i]
                    if (pointer.type == PointerType.Mouse){
                        i++
                    } else if (event.motionEvent?.isFromSource(8194) == true) {
                        break
                    }
                    else if (event.motionEvent?.isFromSource(1048584) == true) {
                        break
                    }
                    else {
                        // A pointer that is not a mouse, with no matching source or with no
                        // MotionEvent at all, gives false.
                        return false
                    }
                }
                else{
                    return true
                }
            }
            return true
        }

        // Keeps the keys whose ChipEntry is neither hidden nor removed, then filters them with
        // predicate, in the map's iteration order because mutableMapOf preserves insertion order.
        // A null value throws NullPointerException and a key that is not a String throws
        // ClassCastException.
        @JvmStatic
        inline fun filterKeysByEnabled(entries: Map<*, *>, predicate: Function1<String, Boolean>): ArrayList<Any?> {
            val entriesByKey = mutableMapOf<Any?, Any?>()
            for (entry in entries){
                val entryValue = entry.value as ChipEntry?
                if (!entryValue?.hidden!! && !entryValue!!.removed){
                    entriesByKey[entry.key] = entry.value
                }
            }
            return entriesByKey.keys.filter { predicate.invoke(it as String) }.toCollection(ArrayList())
        }

        // Takes alternating names and values and returns a trimmed copy after validating every
        // pair; the caller's array is left untouched because it is cloned. For example, ("Accept",
        // " text/html ") gives ["Accept", "text/html"]. An odd count or a null element throws.
        @JvmStatic
        fun headersOf(vararg headers: String): Array<String?> {
            if (headers.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            } else {
                val headerCopy = headers.clone() as Array<String?>

                var i = 0
                for (size in headerCopy.indices) {
                    val header = headerCopy[size] ?: throw IllegalArgumentException("Headers cannot be null")
                    // Trimming happens before validation, so surrounding whitespace is accepted,
                    // while whitespace inside a name is still rejected.
                    headerCopy[size] = header.trim().toString()
                }

                // This is the index of the last name. For an empty input the progression 0..-1
                // yields -1, the loop below is skipped, and an empty array is returned; for four
                // elements it yields 2, so names at 0 and 2 are checked.
                val headerRange = (0..headerCopy.size - 1 step 2).last
                if (i <= headerRange){
                    while (true){
                        val header = headerCopy[i]!!
                        val header2 = headerCopy[i+1]!!
                        validateHeaderName(header)
                        // The name is passed as key, so the value's error message can say which
                        // header failed.
                        validateHeaderValue(header2, header)
                        if (i == headerRange){
                            break
                        }
                        i += 2
                    }
                }
                return headerCopy
            }
        }

        // The parent walk runs only when an input connection exists and the editor has no hint
        // text; it stops at the first parent that is not a View, including null.
        @JvmStatic
        fun scanViewParents(connection: InputConnection?, info: EditorInfo, editText: TextView) {
            if (connection != null) {
                if (info.hintText == null) {
                    // Walks up through the parent views.
                    var parent = editText.parent
                    while (parent is View) {
                        parent = parent.parent
                    }
                }
            }
        }

        // Adds one lazy list item keyed by titleRow with no content type, rendering left and right
        // through TwoColumnLayout with leftWeight as the gap.
        @JvmStatic
        fun pairedHomeListItem(
            homeListScope: LazyListScope,
            titleRow: Any?,
            leftWeight: Float,
            left: Function<*>,
            right: Function<*>) {
            // left and right are cast without a check to composable lambdas taking (Composer,
            // Int), and the item's changed flags are forwarded unchanged to TwoColumnLayout.
            val cellRow = { _: LazyItemScope, c: Composer, changed: Int -> TwoColumnLayout(null, leftWeight, left as Function2<Composer, Int, Unit>, right as Function2<Composer, Int, Unit>, c, changed) }
            // Wraps the lambda as a tracked composable lambda instance with a fixed key, so it can
            // be passed where an @Composable item content is expected.
            val rowWrapper = composableLambdaInstance(1058576190, true, cellRow)
            homeListScope.item(titleRow, null, rowWrapper as @Composable LazyItemScope.() -> Unit)
        }
    }
}
