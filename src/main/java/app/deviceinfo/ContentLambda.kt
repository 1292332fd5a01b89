package app.deviceinfo

import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.s_2
import animation.VisibilityScope
import backdrop.Backdrops
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.z1
import common.AppLocals
import common.LoadingIndicator
import common.Savers
import composable.ComposableLambdas
import density.Densities
import design.ColorItem
import design.Dimens
import design.EditorContent
import draw.AlphaModifier
import app.widget.EditorScreen
import editor.StateInit
import editoractions.ConfirmAction
import editormodel.WidgetEditor
import editorstate.DerivedAction
import editorstate.RepositoryInit
import fifthpage.DerivedCalculation
import fifthpage.FifthPage
import firstpage.FirstPage
import foundation.FoundationModifiers
import graphics.Colors
import graphics.Shapes
import homepreviews.HomePreviews
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.ColumnScope
import layout.PaddingValues
import layout.Paddings
import layout.RowScope
import layout.Sizes
import lazy.LazyItemScope
import material.ColorScheme
import material.ColorSchemes
import material.IconViews
import material.SnackbarData
import material.Snackbars
import material.TabRowScope
import material.Texts
import material.Typographies
import material.Typography
import node.NodeOps
import painters.PainterResources
import preview.PreviewFrame
import provision.Provisions
import repository.WidgetRepository
import runtime.ComposeOps
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import runtime.State
import samplepreviews.SamplePreviews
import saveable.Saveables
import secondpage.SecondPage
import sections.InfoSections
import shapes.RoundedShapes
import sixthpage.SixthPage
import sizeconvert.SizeConversions
import sizelocals.SizeLocals
import sizepreview.SizeLabel
import strings.StringResources
import style.TextAlignment
import textstyle.TextStyles
import textutil.TextJoin
import themedpreviews.ThemedPreviews
import thirdpage.ThirdPage
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import unit.PackedSize
import app.widget2.UsageAccessObserver
import usageprompt.UsageAccessPrompt
import usagestats.UsageContent
import usagestats.UsageScope
import widgetinfo.WidgetStore
import widgetsize.SizeMapping
import widgetsize.SizedContent

// Composable lambda bodies, selected by the index given at construction.
class ContentLambda(@JvmField val lambdaIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the lambda's argument, p2 the Composer and p3 the Int change mask. Each cast throws
     * ClassCastException if the caller passes a type other than the one the selected index
     * expects. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // rememberedValue() returns this sentinel for a slot that has never been written. It is
        // compared by identity (===), never by equality.
        val empty = ComposerDefaults.Empty
        val baseModifier = BaseModifier
        // Indices 0 to 28 each have their own branch. Any other value, including negatives, falls
        // into the last branch and must be given a PackedSize.
        when (lambdaIndex) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                // With no parameter to compare, mask 17 keeps bits 1 and 16. A value of 16 makes
                // the second argument false, while 17 or any value without bit 16 makes it true.
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    val modifier = Paddings.paddingEdges(Sizes.fillMaxWidth(baseModifier, 1f), 0f, 10f, 0f, 26f, 5)
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                    val keyHash = composer2.compoundKeyHash.hashCode()
                    val localMap = composer2.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer2)
                    val factory = NodeOps.Constructor
                    // The key hash, local map and materialized modifier are all read before the
                    // node group opens. startReusableNode must be matched by end(true) at the
                    // bottom of this branch. The first composition creates the node from the
                    // factory, and later passes reuse the existing one.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    // These setters act on the node just created or reused, so they must come
                    // after createNode or useNode and before any child content.
                    ComposeOps.set(NodeOps.SetMeasurePolicy, measurePolicy, composer2)
                    ComposeOps.set(NodeOps.SetLocals, localMap, composer2)
                    ComposeOps.setKeyHash(composer2, keyHash, NodeOps.SetKeyHash)
                    ComposeOps.initNode(composer2, NodeOps.NodeCheck)
                    ComposeOps.set(NodeOps.SetModifier, materialized, composer2)
                    // Content emitted between node setup and end(true) becomes the child of this
                    // box.
                    LoadingIndicator.show(null, 48f, composer2, 48, 1)
                    composer2.end(true)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val card = p1 as ColorItem
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                // This is the same comparison as in the other parameter branches. When the caller
                // left bits 2 and 4 clear, the card is compared here and 2 (unchanged) or 4
                // (changed) is recorded.
                if ((changed and 6) == 0) {
                    // 4 when the argument differs from the last composition, else 2
                    val composer4 = (composer as ComposerImpl).changed(card)
                    // For example, changed 16 with an equal card becomes 18 and skips. With a
                    // different card it becomes 20 and the body runs.
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    val f = Sizes.height(
                        Sizes.fillMaxWidth(
                            Paddings.paddingSymmetricDefaults(baseModifier, 0f, Dimens.verticalPadding, 1),
                            1f
                        ), Dimens.rowHeight
                    )
                    // Padding comes before the background in the chain, so the color fills only
                    // the rowHeight band. The vertical padding above and below it stays uncolored.
                    val modifier2 = FoundationModifiers.background(f, card.color, Shapes.Rectangle)
                    BoxLayout.box(modifier2, composer5, 0)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    // Height comes before padding in the chain, so the box is 100 tall overall and
                    // its content area is 100 − 2 × 16 = 68.
                    val modifier = Paddings.paddingAll(
                        Sizes.height(
                            Sizes.fillMaxWidth(baseModifier, 1f),
                            100f
                        ), 16f
                    )
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.TopStart, false)
                    val keyHash = composer2.compoundKeyHash.hashCode()
                    val localMap = composer2.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer2)
                    val factory = NodeOps.Constructor
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    ComposeOps.set(NodeOps.SetMeasurePolicy, measurePolicy, composer2)
                    ComposeOps.set(NodeOps.SetLocals, localMap, composer2)
                    ComposeOps.setKeyHash(composer2, keyHash, NodeOps.SetKeyHash)
                    ComposeOps.initNode(composer2, NodeOps.NodeCheck)
                    ComposeOps.set(NodeOps.SetModifier, materialized, composer2)
                    LoadingIndicator.show(null, 48f, composer2, 48, 1)
                    composer2.end(true)
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    IconViews.painterIcon(
                        PainterResources.painterResource(R.drawable.ic_add_24, 0, composer2),
                        "",
                        null,
                        0L,
                        composer2,
                        56,
                        12
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                var flag = false
                // This is the same 17-mask test used by the other branches, computed before the
                // call: only a masked value of exactly 16 makes it false.
                if ((intValue and 17) != 16) {
                    flag = true
                }
                val composer2 = composer as ComposerImpl
                if (!composer2.shouldExecute(
                        intValue and 1,
                        flag
                    )
                ) {
                    composer2.skipToGroupEnd()
                } else {
                    IconViews.vectorIcon(
                        z1.w(),
                        "",
                        null,
                        0L,
                        composer2,
                        48,
                        12
                    )
                }
                return Unit
            }

            5 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    // This icon has a fixed size of 33 in both directions, regardless of its
                    // parent.
                    val modifier = Sizes.size(baseModifier, 33f)
                    IconViews.painterIcon(
                        PainterResources.painterResource(R.drawable.ic_remove_24, 0, composer2),
                        "",
                        modifier,
                        0L,
                        composer2,
                        440,
                        8
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // This branch has no skip check. The hint text is emitted on every invocation,
                // whatever the mask holds.
                val scope = p1 as VisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // Padding comes before alpha in the chain, and the alpha of 0.6 applies to the
                // padded text as a whole.
                val modifier = AlphaModifier.alpha(
                    Paddings.paddingEdges(BaseModifier, 0f, 0f, 0f, 16f, 7),
                    0.6f
                )
                val hint = StringResources.stringResource(composer, R.string.edit_widgets_hint)
                val typographyLocal = Typographies.Local
                Texts.text(
                    hint,
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    ((composer as ComposerImpl).consume(typographyLocal) as Typography).bodySmall,
                    composer,
                    48,
                    0,
                    131068
                )
                return Unit
            }

            7 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    // The icon fills its parent minus 6 on each side. A 48-wide parent, for
                    // example, leaves a 36-wide icon.
                    val modifier = Paddings.paddingAll(Sizes.FillMaxSize, 6f)
                    IconViews.vectorIcon(
                        J1_2.V(),
                        "Close",
                        modifier,
                        (composer2.consume(ColorSchemes.Local) as ColorScheme).onSurface,
                        composer2,
                        432,
                        0
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val scope = p1 as UsageScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // If both bits 2 and 4 (mask 6) are clear, the caller did not report whether scope
                // changed. The lambda then compares it itself and records 2 for unchanged or 4 for
                // changed.
                if ((changed and 6) == 0) {
                    // bit 8 asks for an instance comparison instead of equality
                    val argumentChanged = if ((changed and 8) == 0) {
                        (composer as ComposerImpl).changed(scope)
                    } else {
                        (composer as ComposerImpl).changedInstance(scope)
                    }
                    changed = changed or (if (!argumentChanged) 2 else 4)
                }
                val composer2 = composer as ComposerImpl
                // Mask 19 keeps bits 1, 2 and 16. With changed 16 and an unchanged scope the mask
                // reads 18 (16 | 2), so the second argument is false. A changed scope gives 20,
                // which masks to 16, so the second argument is true. Bit 4 is outside the mask and
                // only matters through that difference.
                if (composer2.shouldExecute(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    val context = composer2.consume(LocalContext) as Context
                    val lifecycleOwner = composer2.consume(AppLocals.LocalLifecycle) as s_2
                    // Each rememberedValue() call returns the next stored slot. Here the
                    // permission state comes first and the observer second, as the casts show.
                    // Both reads must happen in this order on every pass; making either one
                    // conditional would pair later reads with the wrong slot.
                    var permission = composer2.rememberedValue()
                    if (permission === empty) {
                        // The app-op check runs only while the slot is empty, which is the first
                        // composition at this position. After that the value changes only through
                        // whoever holds permissionState, such as the observer.
                        val appOps = context.getSystemService("appops") as AppOpsManager
                        // usage access counts as granted only for mode 0 (allowed)
                        permission = ComposeOps.mutableStateOf(
                            appOps.checkOpNoThrow(
                                "android:get_usage_stats",
                                Process.myUid(),
                                context.packageName
                            ) == 0
                        )
                        composer2.updateRememberedValue(permission)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val permissionState = permission as MutableState<Boolean>
                    // Boolean `or` evaluates both changedInstance calls on every pass, unlike
                    // `||`, which would skip the context check whenever the lifecycle owner had
                    // changed. Keeping both calls unconditional keeps the number and order of
                    // composer reads the same on every recomposition.
                    val keysChanged = composer2.changedInstance(lifecycleOwner) or composer2.changedInstance(context)
                    var effect = composer2.rememberedValue()
                    // The observer block is rebuilt when the lifecycle owner or context instance
                    // differs, and on the first pass. Otherwise the same object is handed to
                    // launchedEffect.
                    if (keysChanged || effect === empty) {
                        effect = UsageAccessObserver(lifecycleOwner, context, permissionState, null)
                        composer2.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ComposeOps.launchedEffect(effect as Function2<Any?, Any?, Any?>, lifecycleOwner, composer2)
                    // Because the check is `== 0`, every other mode keeps this false and shows the
                    // prompt. That includes the default mode 3 as well as ignored and errored.
                    if (!permissionState.value) {
                        // The two branches use different group keys, so switching between the
                        // prompt and the content replaces the group instead of reusing the other
                        // branch's slots. Each startReplaceGroup is closed by end(false) before
                        // its branch finishes.
                        composer2.startReplaceGroup(1695209223)
                        UsageAccessPrompt.show(composer2, 0)
                        composer2.end(false)
                    } else {
                        composer2.startReplaceGroup(1695261985)
                        // Bits 2, 4 and 8 (mask 14) carry scope's comparison result to the callee,
                        // and 8 is always added so scope is compared by instance. For example,
                        // changed 4 forwards 12 and changed 2 forwards 10.
                        UsageContent.content(scope, composer2, 8 or (changed and 14))
                        composer2.end(false)
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    // The comparison uses the packed value rather than the wrapper, so two
                    // PackedSize values with the same packing count as unchanged.
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    PreviewFrame.frame(
                        SizedContent.rememberScaled(SizeMapping.toWidgetSize(size.packed), composer5),
                        null,
                        HomePreviews.compact,
                        composer5,
                        384,
                        2
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    PreviewFrame.frame(
                        SizedContent.rememberScaled(SizeMapping.toWidgetSize(size.packed), composer5),
                        null,
                        HomePreviews.expanded,
                        composer5,
                        384,
                        2
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val snackbarData = p1 as SnackbarData
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(snackbarData)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    val shape = RoundedShapes.percent(30)
                    // The `and 14` part forwards snackbarData's comparison bits to the snackbar as
                    // its first parameter's state.
                    Snackbars.snackbar(
                        snackbarData,
                        Paddings.paddingAll(Sizes.wrapContentSize(baseModifier, null, 3), 16f),
                        shape,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer5,
                        (composer3 and 14) or 48,
                        500
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val tabRow = p1 as TabRowScope
                val composer = p2 as Composer
                p3 as Int
                return Unit
            }

            13 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // Mask 14 forwards paddingValues' bits 2, 4 and 8 as the page's
                    // first-parameter state, so the page does not need to compare again. For
                    // example, 20 and 14 gives 4 (changed), and 18 and 14 gives 2 (unchanged).
                    FirstPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    SecondPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    ThirdPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    FourthPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    FifthPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    SixthPage.content(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val card = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    val modifier = Paddings.paddingSymmetric(Sizes.wrapContentSize(baseModifier, null, 3), 10f, 5f)
                    val title = StringResources.stringResource(composer2, R.string.pinned_group)
                    val spanStyle = TextStyles.copy(
                        (composer2.consume(Typographies.Local) as Typography).labelLarge,
                        Colors.Gray,
                        0L,
                        null,
                        null,
                        J1_2.X(0.15),
                        null,
                        0L,
                        null,
                        null,
                        16777086
                    )
                    Texts.text(
                        title,
                        modifier, 0L, 0L, null,
                        null, 0L, TextAlignment(3),
                        0L, 0, false, 0, 0, null,
                        spanStyle,
                        composer2, 48, 0, 130044
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val editor = p1 as WidgetEditor
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // bit 8 asks for an instance comparison instead of equality
                    val argumentChanged = if ((changed and 8) == 0) {
                        (composer as ComposerImpl).changed(editor)
                    } else {
                        (composer as ComposerImpl).changedInstance(editor)
                    }
                    // The branch order is reversed compared with the other parameter cases, but
                    // the result is the same: 4 when the editor differs and 2 when it does not.
                    changed = changed or (if (argumentChanged) 4 else 2)
                }
                val composer2 = composer as ComposerImpl
                // Mask 19 behaves as in the other parameter branches. For example, 18 (bit 16 set,
                // editor unchanged) makes the second argument false, and 20 makes it true.
                if (composer2.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    val context = composer2.consume(LocalContext) as Context
                    val repository = composer2.consume(AppLocals.LocalRepository) as WidgetRepository
                    // With an empty key array, the saved value is set up once per position and
                    // restored after that. A later replacement of the init block is stored, but
                    // the already saved value is not recomputed from it.
                    val baseKeys = arrayOf<Any?>()
                    val baseSaver = Savers.auto()
                    // The repository is compared by instance. A different repository object, even
                    // an equal one, replaces the base init block.
                    val repositoryChanged = composer2.changedInstance(repository)
                    var baseInit = composer2.rememberedValue()
                    if (repositoryChanged || baseInit === empty) {
                        baseInit = RepositoryInit(repository, 1)
                        composer2.updateRememberedValue(baseInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val baseState = Saveables.rememberSaveable(
                        baseKeys,
                        baseSaver,
                        baseInit as () -> Any?,
                        composer2,
                        0
                    ) as MutableState<Any?>
                    val editedKeys = arrayOf<Any?>()
                    val editedSaver = Savers.auto()
                    // Each changed() call compares against its own stored copy. This check and the
                    // second check of baseState are therefore separate reads. Dropping either one
                    // would shift every later remembered read.
                    val baseChanged = composer2.changed(baseState)
                    var editedInit = composer2.rememberedValue()
                    if (baseChanged || editedInit === empty) {
                        editedInit = StateInit(baseState, 4)
                        composer2.updateRememberedValue(editedInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val editedState = Saveables.rememberSaveable(
                        editedKeys,
                        editedSaver,
                        editedInit as () -> Any?,
                        composer2,
                        0
                    ) as MutableState<Any?>
                    val flagKeys = arrayOf<Any?>()
                    val flagSaver = Savers.auto()
                    // This is the second comparison of baseState. It guards the flag init block,
                    // just as the first guards the edited-state init block.
                    val baseChangedAgain = composer2.changed(baseState)
                    var flagInit = composer2.rememberedValue()
                    if (baseChangedAgain || flagInit === empty) {
                        flagInit = StateInit(baseState, 5)
                        composer2.updateRememberedValue(flagInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val flagState = Saveables.rememberSaveable(
                        flagKeys,
                        flagSaver,
                        flagInit as () -> Any?,
                        composer2,
                        0
                    ) as MutableState<Any?>
                    // The derived state has no key, so it is built once and keeps the context,
                    // baseState and editedState seen on the first pass. It recalculates only when
                    // the states it reads change.
                    var derivedValue = composer2.rememberedValue()
                    if (derivedValue === empty) {
                        derivedValue = ComposeOps.derivedStateOf(DerivedCalculation(context, baseState, editedState, 3))
                        composer2.updateRememberedValue(derivedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val derived = derivedValue as State<Any?>
                    val flagChanged = composer2.changed(flagState)
                    var confirm = composer2.rememberedValue()
                    // ConfirmAction is rebuilt only when flagState compares unequal to the stored
                    // one. Otherwise the same action object is passed down, so the scaffold sees
                    // an unchanged argument.
                    if (flagChanged || confirm === empty) {
                        confirm = ConfirmAction(derived, flagState, 0)
                        composer2.updateRememberedValue(confirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onConfirm = confirm as () -> Any?
                    var secondary = composer2.rememberedValue()
                    // This is built once, like derived, so the secondary action and the screen
                    // content always point at the same derived state.
                    if (secondary === empty) {
                        secondary = DerivedAction(derived, 1)
                        composer2.updateRememberedValue(secondary)
                    }
                    @Suppress("UNCHECKED_CAST")
                    EditorScreen.scaffold(
                        editor,
                        onConfirm,
                        secondary as () -> Any?,
                        ComposableLambdas.rememberLambda(
                            355275802,
                            EditorContent(editor, derived, flagState, editedState, 2),
                            composer2
                        ),
                        composer2,
                        3464
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                if (!composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    PreviewFrame.frame(
                        SizeMapping.toWidgetSize(size.packed),
                        Backdrops.Plain,
                        ComposableLambdas.rememberLambda(-699481, SizeLabel(size, 0), composer5),
                        composer5,
                        384,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val composer4 = (composer as ComposerImpl).changed(paddingValues)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // Padding is added after the scroll in the chain, so it lies inside the
                    // scrolled area and moves with the content. fillMaxSize bounds the viewport.
                    val fVar = Paddings.paddingValues(
                        FoundationModifiers.verticalScroll(
                            Sizes.FillMaxSize,
                            FoundationModifiers.rememberScrollState(composer5),
                            true
                        ),
                        paddingValues
                    )
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.Top, Alignments.Start, composer5, 0)
                    val keyHash = composer5.compoundKeyHash.hashCode()
                    val localMap = composer5.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(fVar, composer5)
                    val factory = NodeOps.Constructor
                    composer5.startReusableNode()
                    if (composer5.inserting) {
                        composer5.createNode(factory)
                    } else {
                        composer5.useNode()
                    }
                    ComposeOps.set(NodeOps.SetMeasurePolicy, measurePolicy, composer5)
                    ComposeOps.set(NodeOps.SetLocals, localMap, composer5)
                    ComposeOps.setKeyHash(composer5, keyHash, NodeOps.SetKeyHash)
                    ComposeOps.initNode(composer5, NodeOps.NodeCheck)
                    ComposeOps.set(NodeOps.SetModifier, materialized, composer5)
                    // The sections stack top to bottom in this call order, because the column
                    // arranges its children from the top.
                    InfoSections.intro(composer5, 0)
                    InfoSections.overview(composer5, 0)
                    InfoSections.details(composer5, 0)
                    InfoSections.extras(composer5, 0)
                    InfoSections.footer(composer5, 0)
                    // This replace group is closed by end(false) before end(true) closes the
                    // column node. The ends must mirror the starts in reverse order.
                    composer5.startReplaceGroup(-1949135831)
                    Texts.text(
                        TextJoin.prepend(WidgetStore.installedSize(), "installed widget size = "),
                        Paddings.paddingSymmetric(baseModifier, 16f, 6f),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer5,
                        0,
                        0,
                        262140
                    )
                    composer5.end(false)
                    composer5.end(true)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    PreviewFrame.frame(
                        SizeMapping.toWidgetSize(size.packed),
                        null,
                        SamplePreviews.content,
                        composer5,
                        384,
                        2
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    SizedContent.placeholder(
                        SizeMapping.toWidgetSize(size.packed),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    SizedContent.placeholder(
                        SizeMapping.toWidgetSize(size.packed),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    val sizeLocal = SizeLocals.Local
                    ComposeOps.provideLocal(
                        Provisions.provides(Densities.of(1f, size.packed), sizeLocal),
                        ThemedPreviews.content,
                        composer5,
                        56
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // Only the width of the packed size is used here, so sizes that differ only in
                    // height draw the same placeholder. The change check still compares the whole
                    // packed value, so a height change alone still recomposes this body.
                    SizedContent.placeholder(
                        SizeConversions.fromWidth(PackedSize.width(size.packed)),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every index without its own branch ends up here. It draws the same size
                // placeholder as indices 25 and 26.
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packed
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    SizedContent.placeholder(
                        SizeMapping.toWidgetSize(size.packed),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
