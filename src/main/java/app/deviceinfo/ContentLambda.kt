/*
 * Supplies many small composable bodies through one Function3 type, with lambdaIndex fixed at
 * construction choosing which body invoke runs. Each body receives its argument or receiver scope,
 * the Composer and an int of change flags. It works out whether its argument changed, asks the
 * composer whether to run, then either emits UI or calls skipToGroupEnd to keep the last output.
 * The bodies cover loading spinners, toolbar icons, hint and heading text, snackbars, screens
 * padded by scaffold insets, widget preview frames at a DpSize, a usage-access gate and a widget
 * editor. A few bodies build layout nodes by hand, and the gate and editor keep state in
 * remembered slots read in a fixed order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.deviceinfo

import android.app.AppOpsManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.usage.UsagePermissionBottomBar
import com.garrerex.R
import android.content.Context
import android.os.Process
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.compose.animation.AnimatedVisibilityScope as VisibilityScope
import backdrop.Backdrops
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import common.AppLocals
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material.icons.filled.Refresh
import design.ColorItem
import design.Dimens
import design.EditorContent
import androidx.compose.ui.draw.alpha
import app.widget.EditorScreen
import editor.StateInit
import editoractions.ConfirmAction
import editormodel.WidgetEditor
import editorstate.DerivedAction
import editorstate.RepositoryInit
import fifthpage.DerivedCalculation
import app.compose2.PhotoScreen
import app.clock.ClockPageContent
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import homepreviews.HomePreviews
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Snackbar
import androidx.compose.material3.TabIndicatorScope as TabRowScope
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import preview.PreviewFrame
import androidx.compose.runtime.CompositionLocalProvider
import repository.WidgetRepository
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.ScrollState
import samplepreviews.SamplePreviews
import androidx.compose.runtime.saveable.rememberSaveable
import app.playback.PlayerPage
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import app.viewmodel.CountDownScreen
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import sizepreview.SizeLabel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import app.calendar.ui.CalendarPage
import androidx.compose.ui.Alignment.Companion as Alignments
import androidx.compose.ui.Modifier as BaseModifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.DpSize as PackedSize
import app.widget2.UsageAccessObserver
import sections.InfoSections
import themedpreviews.ThemedPreviews
import androidx.glance.LocalSize
import sizeconvert.SizeConversions
import app.usage.UsagePermissionBody
import app.config2.TwoToneContent
import app.config2.TwoToneBase as UsageScope
import widgetinfo.WidgetStore
import widgetsize.SizeMapping
import widgetsize.SizedContent

// Composable lambda bodies, selected by the index given at construction.
class ContentLambda(@JvmField val lambdaIndex: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the body by lambdaIndex and treats p1 as that body's argument or scope, p2 as the
     * Composer and p3 as the change-flag word; every branch returns Unit. A caller whose argument
     * types do not match the chosen index fails at the casts with ClassCastException, and any
     * index outside 0 to 28 falls to the final branch, which expects a DpSize.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue() returns for a slot holding nothing
        // yet, so each remember step below compares against it by identity to decide whether to
        // build its value.
        val empty = ComposerDefaults.Empty
        // The Modifier companion, the empty modifier that every chain below starts from.
        val baseModifier = BaseModifier
        when (lambdaIndex) {
            // Index 0: a full-width box inside a lazy item that holds a 48dp progress spinner.
            // With no fixed height the box wraps the spinner, so it ends up 48 + 10 + 26 = 84dp
            // tall.
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                val composer2 = composer as ComposerImpl
                // When shouldExecute returns false, skipToGroupEnd keeps the output of the
                // previous pass. The change test reports no change only when bit 16 is set and bit
                // 1 is clear: p3 = 16 gives 16 and 17 = 16, so false, while p3 = 0 or 17 give
                // true.
                if (composer2.shouldExecute(
                        intValue and 1,
                        (intValue and 17) != 16
                    )
                ) {
                    // Padding comes after fillMaxWidth, so the box spans the full width and the
                    // 10dp top and 26dp bottom space sits inside it around the spinner.
                    val modifier = baseModifier.fillMaxWidth(1f).padding(top = 10.dp, bottom = 26.dp)
                    // Box policy that aligns children to the top start and does not pass the
                    // minimum constraints on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    // Int.hashCode() returns the value itself, so this is the composer's compound
                    // key hash unchanged; it is written to the node below.
                    val keyHash = composer2.compoundKeyHash.hashCode()
                    val localMap = composer2.currentCompositionLocalMap
                    // Resolves any composed modifier elements in the chain against this
                    // composition before the node receives the modifier.
                    val materialized = composer2.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The key hash, local map and materialized modifier are all read before the
                    // node group opens. startReusableNode must be matched by endNode() at the
                    // bottom of this branch. The first composition creates the node from the
                    // factory, and later passes reuse the existing one.
                    composer2.startReusableNode()
                    // inserting is true on the first composition of this group, when there is no
                    // node yet to reuse.
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    // Each Updater.set writes to the node only on insertion or when the value
                    // differs from the one remembered for it on the last pass, so an unchanged
                    // policy, local map or key hash costs no node update.
                    Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    // reconcile runs its block on every pass, not only when a value changes; the
                    // modifier is written after it, last of the five writes.
                    Updater<ComposeUiNode>(composer2).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer2).set(materialized, ComposeUiNode.SetModifier)
                    // Content emitted between node setup and endNode() becomes the child of this
                    // box.
                    (@Composable { CircularProgressIndicator(BaseModifier.size(48.dp)) } as (Composer, Int) -> Unit)(composer2, 48)
                    // Closes the box node. Any early return between startReusableNode and this
                    // call would leave the node group open.
                    composer2.endNode()
                } else {
                    // Nothing is emitted on this pass, so the group's previous box and spinner
                    // stay as they are.
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 1: a full-width colour strip for one ColorItem, spaced and sized by the shared
            // Dimens values.
            1 -> {
                val card = p1 as ColorItem
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                // The bits under mask 6 carry the caller's verdict on the card. When both are
                // clear the caller knows nothing, so the composer compares the card itself and
                // records the outcome in those bits.
                if ((changed and 6) == 0) {
                    // 4 when the argument differs from the last composition, else 2
                    val composer4 = (composer as ComposerImpl).changed(card)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                // Mask 19 combines the card's change bits with bits 1 and 16. With p3 = 16 and an
                // equal card, composer3 becomes 18, and 18 and 19 = 18, so the test is false; a
                // different card gives 20, which is not 18, and the body runs.
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // Vertical padding is applied before the height, so it sits outside the
                    // rowHeight-tall strip: the coloured area is exactly rowHeight and the row
                    // takes rowHeight plus twice verticalPadding.
                    val f = (
                        (
                            baseModifier.padding(vertical = Dimens.verticalPadding.dp)
                            ).fillMaxWidth(1f)
                        ).height(Dimens.rowHeight.dp)
                    
                    // RectangleShape gives the background square corners. The colour is read from
                    // the card each time this body runs.
                    val modifier2 = f.background(card.color, RectangleShape)
                    (@Composable { Box(modifier2) } as (Composer, Int) -> Unit)(composer5, 0)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 2: the same spinner box as index 0, but with a fixed height. Padding follows
            // the 100dp height, so it eats into it: 100 - 16 - 16 leaves 68dp for the 48dp
            // spinner.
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
                    val modifier = (
                        (
                            baseModifier.fillMaxWidth(1f)
                            ).height(100.dp)
                        ).padding(16.dp)
                    
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.TopStart, false)
                    val keyHash = composer2.compoundKeyHash.hashCode()
                    val localMap = composer2.currentCompositionLocalMap
                    val materialized = composer2.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Same node sequence as index 0: open the node, create it on insertion or
                    // reuse it, write the five node properties, emit the spinner as the child,
                    // then call endNode.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(factory)
                    } else {
                        composer2.useNode()
                    }
                    Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer2).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer2).set(materialized, ComposeUiNode.SetModifier)
                    (@Composable { CircularProgressIndicator(BaseModifier.size(48.dp)) } as (Composer, Int) -> Unit)(composer2, 48)
                    composer2.endNode()
                } else {
                    // Skipped passes keep the existing box and spinner.
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 3: an add icon for a button's row slot, with an empty content description. The
            // RowScope receiver is not read, so the change test rests on p3 alone.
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
                    (@Composable { Icon(
                        painterResource(R.drawable.ic_add_24),
                        ""
                        ) } as (Composer, Int) -> Unit)(
                        composer2,
                        56
                        )
                    
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 4: a refresh icon. flag holds the same change test as the other branches, (p3
            // and 17) != 16, worked out before the call.
            4 -> {
                val button = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                var flag = false
                if ((intValue and 17) != 16) {
                    flag = true
                }
                val composer2 = composer as ComposerImpl
                // The test is negated, so the skip path comes first here, unlike the neighbouring
                // branches; for a given p3 the outcome is the same.
                if (!composer2.shouldExecute(
                        intValue and 1,
                        flag
                    )
                ) {
                    composer2.skipToGroupEnd()
                } else {
                    (@Composable { Icon(
                        Icons.Filled.Refresh,
                        ""
                        ) } as (Composer, Int) -> Unit)(
                        composer2,
                        48
                        )
                    
                }
                return Unit
            }

            // Index 5: a remove icon drawn 33dp square, with an empty content description.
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
                    // The size modifier is built only on passes that execute, so skipped passes
                    // allocate nothing for it.
                    val modifier = baseModifier.size(33.dp)
                    (@Composable { Icon(
                        painterResource(R.drawable.ic_remove_24),
                        "",
                        modifier
                        ) } as (Composer, Int) -> Unit)(
                        composer2,
                        440
                        )
                    
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 6: a hint line under animated visibility. This body has no change test and no
            // skipToGroupEnd, so it runs in full each time it is invoked; p3 is cast only to check
            // its type.
            6 -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // Bottom padding first, then alpha, so the hint is drawn at 60 percent opacity
                // with 16dp of space below it.
                val modifier = (
                    BaseModifier.padding(bottom = 16.dp)
                    ).alpha(0.6f)
                // stringResource looks the hint up through the composition, so it follows the
                // current configuration's locale.
                val hint = (@Composable { stringResource(R.string.edit_widgets_hint) } as (Composer, Int) -> String)(composer, 0)
                val typographyLocal = LocalTypography
                // Reads the bodySmall style from the typography local provided further up the
                // tree.
                val hintStyle = ((composer as ComposerImpl).consume(typographyLocal) as Typography).bodySmall
                (@Composable { Text(
                    hint,
                    modifier,
                    style = hintStyle
                    ) } as (Composer, Int) -> Unit)(
                    composer,
                    48
                    )
                return Unit
            }

            // Index 7: a close icon that fills its row slot less 6dp on each side, tinted with the
            // theme's onSurface colour.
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
                    val modifier = BaseModifier.fillMaxSize().padding(6.dp)
                    // Read from the colour-scheme local at run time, so the tint follows whatever
                    // theme encloses this slot.
                    val tint = (composer2.consume(LocalColorScheme) as ColorScheme).onSurface
                    (@Composable { Icon(
                        Icons.Filled.Close,
                        "Close",
                        modifier,
                        tint
                        ) } as (Composer, Int) -> Unit)(composer2,
                        432
                        )
                    
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 8: usage-access gate. It checks whether the app may read usage stats, keeps
            // that answer in remembered state, starts an observer handed that state, and shows
            // either the permission prompt or TwoToneContent for the scope.
            8 -> {
                val scope = p1 as UsageScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the scope's change bits empty, they are filled from the
                // composer's own comparison of the scope.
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
                // With p3 = 16 and an unchanged scope, changed becomes 18 and the body may skip;
                // any p3 with bit 1 set keeps bit 1 after masking and so never equals 18.
                if (composer2.shouldExecute(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // Context and lifecycle owner come from composition locals; both instances key
                    // the observer below.
                    val context = composer2.consume(LocalContext) as Context
                    val lifecycleOwner = composer2.consume(LocalLifecycleOwner) as LifecycleOwner
                    // The permission state is created only when this slot still holds the Empty
                    // sentinel, so once per group.
                    var permission = composer2.rememberedValue()
                    if (permission === empty) {
                        // "appops" is the key for AppOpsManager; checkOpNoThrow returns a mode
                        // code instead of throwing when the op is refused.
                        val appOps = context.getSystemService("appops") as AppOpsManager
                        // usage access counts as granted only for mode 0 (allowed)
                        permission = mutableStateOf(
                            appOps.checkOpNoThrow(
                                "android:get_usage_stats",
                                Process.myUid(),
                                context.packageName
                            ) == 0
                        )
                        // Storing the state lets later passes reuse it instead of querying
                        // AppOpsManager again; the observer is handed this same state object.
                        composer2.updateRememberedValue(permission)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val permissionState = permission as MutableState<Boolean>
                    // The non-short-circuit or makes both changedInstance calls run on every pass.
                    // Each consumes its own slot, so skipping the second would shift the slots
                    // read after it.
                    val keysChanged = composer2.changedInstance(lifecycleOwner) or composer2.changedInstance(context)
                    var effect = composer2.rememberedValue()
                    // A new observer is built on first composition or when either the lifecycle
                    // owner or context instance changes, so it holds the current pair.
                    if (keysChanged || effect === empty) {
                        effect = UsageAccessObserver(lifecycleOwner, context, permissionState)
                        composer2.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (@Composable { LaunchedEffect(lifecycleOwner) { (effect as UsageAccessObserver).observe() } } as (Composer, Int) -> Unit)(composer2, 0)
                    // Reading the remembered state here means a change to its value recomposes
                    // this scope and switches between prompt and content.
                    if (!permissionState.value) {
                        // The two branches use different group keys, so switching between the
                        // prompt and the content replaces the group instead of reusing the other
                        // branch's slots. Each startReplaceGroup is closed by endReplaceGroup() before
                        // its branch finishes.
                        composer2.startReplaceGroup(1695209223)
                        (@Composable { UsagePermissionBody(PaddingValues()); UsagePermissionBottomBar(context) } as (Composer, Int) -> Unit)(composer2, 0)
                        composer2.endReplaceGroup()
                    } else {
                        // TwoToneContent gets 8 plus the scope's change bits: with changed = 4 the
                        // call receives 4 and 14 = 4, or 8, giving 12.
                        composer2.startReplaceGroup(1695261985)
                        (@Composable { TwoToneContent(scope) } as (Composer, Int) -> Unit)(composer2, 8 or (changed and 14))
                        composer2.endReplaceGroup()
                    }
                } else {
                    // Skipped passes leave whichever branch was shown last as it was.
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 9: a home preview at a DpSize. The size is compared by its packed Long, so two
            // sizes with equal width and height count as unchanged.
            9 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // The DpSize is mapped to a widget size and passed through
                    // SizedContent.rememberScaled before framing; the second argument is null and
                    // HomePreviews.compact supplies the content.
                    PreviewFrame.frame(
                        SizedContent.rememberScaled(SizeMapping.toWidgetSize(size.packedValue), composer5),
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

            // Index 10: the same as index 9 except that the frame shows HomePreviews.expanded.
            10 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizedContent.rememberScaled(SizeMapping.toWidgetSize(size.packedValue), composer5),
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

            // Index 11: snackbar host content. Each SnackbarData becomes a Snackbar with rounded
            // corners, sized to its content with 16dp of padding around it.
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
                // When run, the snackbar call gets the data's change bits merged with 48: a
                // changed item, composer3 = 4, passes 4 or 48 = 52.
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // RoundedCornerShape with an Int takes a percentage of the smaller side, so 30
                    // gives corners at 30 percent.
                    val shape = RoundedCornerShape(30)
                    (@Composable { Snackbar(
                        snackbarData,
                        baseModifier.wrapContentSize().padding(16.dp),
                        shape = shape
                        ) } as (Composer, Int) -> Unit)(
                        composer5,
                        (composer3 and 14) or 48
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

            // Index 13: clock page content under a scaffold's insets. The padding's change bits
            // are handed on through composer3 and 14, so the callee sees whether the insets
            // changed.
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
                    ClockPageContent.renderPageContent(paddingValues, composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 14: the playback page, given the scaffold insets as paddingValues.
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
                    (@Composable { PlayerPage(paddingValues) } as (Composer, Int) -> Unit)(composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 15: the calendar page inside a Box padded by the insets. Unlike indices 13,
            // 14, 16, 17 and 18, the page itself is not handed the padding; the surrounding Box
            // applies it.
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
                    (@Composable { Box(BaseModifier.padding(paddingValues)) { CalendarPage() } } as (Composer, Int) -> Unit)(composer5, 0)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 16: the device info screen from DeviceInfoUi, with the insets passed through.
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
                    (@Composable { DeviceInfoUi.DeviceInfoScreen(paddingValues) } as (Composer, Int) -> Unit)(composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 17: the photo screen, with the insets passed through.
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
                    (@Composable { PhotoScreen(paddingValues) } as (Composer, Int) -> Unit)(composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 18: the countdown screen, with the insets passed through.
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
                    (@Composable { CountDownScreen(paddingValues) } as (Composer, Int) -> Unit)(composer5, composer3 and 14)
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 19: a centred heading for the pinned group inside a column card, in grey
            // labelLarge with 0.15sp letter spacing.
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
                    // padding(10.dp, 5.dp) is horizontal then vertical: 10dp either side and 5dp
                    // above and below the wrapped text.
                    val modifier = baseModifier.wrapContentSize().padding(10.dp, 5.dp)
                    val title = (@Composable { stringResource(R.string.pinned_group) } as (Composer, Int) -> String)(composer2, 0)
                    // copy keeps labelLarge's font and size and replaces only colour and letter
                    // spacing.
                    val spanStyle = (
                        (composer2.consume(LocalTypography) as Typography).labelLarge).copy(
                        color = Color.Gray,
                        letterSpacing = 0.15.sp
                    )
                    (@Composable { Text(
                        title,
                        modifier, textAlign = TextAlign.Center,
                        style = spanStyle
                        ) } as (Composer, Int) -> Unit)(
                        composer2, 48
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            // Index 20: widget editor. Three saveable states (base, edited, flag), a derived value
            // over base and edited, and two actions are built, then handed to
            // EditorScreen.scaffold with the editor and a content lambda over the same states.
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
                    // Same flag fill as elsewhere, with the branches written the other way round:
                    // a changed editor gives 4, an equal one 2.
                    changed = changed or (if (argumentChanged) 4 else 2)
                }
                val composer2 = composer as ComposerImpl
                // With p3 = 0 the body always runs, since 2 or 4 masked by 19 is never 18.
                if (composer2.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    val context = composer2.consume(LocalContext) as Context
                    // The repository comes from the app's composition local; its instance decides
                    // below whether the base initializer is rebuilt.
                    val repository = composer2.consume(AppLocals.LocalRepository) as WidgetRepository
                    // No keys, so key changes never reset the saveable base value; autoSaver
                    // stores the value as is, which the saved-state registry must be able to hold.
                    val baseKeys = arrayOf<Any?>()
                    val baseSaver = autoSaver<Any>()
                    // Checked before the remembered initializer is read, so the slot order is the
                    // same on every pass.
                    val repositoryChanged = composer2.changedInstance(repository)
                    var baseInit = composer2.rememberedValue()
                    // A new RepositoryInit is remembered when the repository instance changes.
                    // rememberSaveable calls init only when it has neither a stored nor a restored
                    // value, so the initializer is used only in that case.
                    if (repositoryChanged || baseInit === empty) {
                        baseInit = RepositoryInit(repository, 1)
                        composer2.updateRememberedValue(baseInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val baseState = (@Composable { rememberSaveable(
                        *baseKeys,
                        saver = baseSaver,
                        init = baseInit as () -> Any
                    ) } as (Composer, Int) -> Any)(composer2, 0
                    ) as MutableState<Any?>
                    val editedKeys = arrayOf<Any?>()
                    val editedSaver = autoSaver<Any>()
                    // changed compares baseState by equality with the copy kept in this slot; the
                    // edited initializer is rebuilt when they differ.
                    val baseChanged = composer2.changed(baseState)
                    var editedInit = composer2.rememberedValue()
                    if (baseChanged || editedInit === empty) {
                        editedInit = StateInit(baseState, 4)
                        composer2.updateRememberedValue(editedInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val editedState = (@Composable { rememberSaveable(
                        *editedKeys,
                        saver = editedSaver,
                        init = editedInit as () -> Any
                    ) } as (Composer, Int) -> Any)(composer2, 0
                    ) as MutableState<Any?>
                    val flagKeys = arrayOf<Any?>()
                    val flagSaver = autoSaver<Any>()
                    // A second, separate changed call on the same state. Each call owns its slot,
                    // so the flag initializer keeps its own comparison and the slot order stays
                    // fixed.
                    val baseChangedAgain = composer2.changed(baseState)
                    var flagInit = composer2.rememberedValue()
                    if (baseChangedAgain || flagInit === empty) {
                        flagInit = StateInit(baseState, 5)
                        composer2.updateRememberedValue(flagInit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val flagState = (@Composable { rememberSaveable(
                        *flagKeys,
                        saver = flagSaver,
                        init = flagInit as () -> Any
                    ) } as (Composer, Int) -> Any)(composer2, 0
                    ) as MutableState<Any?>
                    // Remembered with no keys, so it keeps the context, baseState and editedState
                    // it was first built with; derivedStateOf recomputes it when snapshot state
                    // read inside the calculation changes.
                    var derivedValue = composer2.rememberedValue()
                    if (derivedValue === empty) {
                        derivedValue = derivedStateOf(DerivedCalculation(context, baseState, editedState, 3))
                        composer2.updateRememberedValue(derivedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val derived = derivedValue as State<Any?>
                    // The confirm action closes over the derived value and the flag state, and is
                    // rebuilt only when flagState compares unequal to the last pass.
                    val flagChanged = composer2.changed(flagState)
                    var confirm = composer2.rememberedValue()
                    if (flagChanged || confirm === empty) {
                        confirm = ConfirmAction(derived, flagState, 0)
                        composer2.updateRememberedValue(confirm)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onConfirm = confirm as () -> Any?
                    var secondary = composer2.rememberedValue()
                    // The secondary action is created once and closes over the derived value only.
                    if (secondary === empty) {
                        secondary = DerivedAction(derived, 1)
                        composer2.updateRememberedValue(secondary)
                    }
                    // scaffold gets the editor, both actions and a content lambda over editor,
                    // derived, flagState and editedState. composableLambdaInstance is not
                    // remembered, so a new wrapper is made on each execution.
                    @Suppress("UNCHECKED_CAST")
                    EditorScreen.scaffold(
                        editor,
                        onConfirm,
                        secondary as () -> Any?,
                        composableLambdaInstance(
                            355275802, true,
                            EditorContent(editor, derived, flagState, editedState, 2)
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

            // Index 22: a frame for the raw widget size on a plain backdrop, with a SizeLabel for
            // the same DpSize as its content. Unlike indices 9 and 10 the size does not pass
            // through rememberScaled.
            22 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeMapping.toWidgetSize(size.packedValue),
                        Backdrops.Plain,
                        composableLambdaInstance(-699481, true, SizeLabel(size, 0)),
                        composer5,
                        384,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 23: a scrolling column of info sections under scaffold insets, ending with a
            // line that shows the installed widget size.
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
                    // Padding follows verticalScroll, so the insets are part of the scrolled
                    // content and scroll away with it; the scroll state is remembered in this
                    // group.
                    val fVar = (
                        BaseModifier.fillMaxSize().verticalScroll(
                            (@Composable { rememberScrollState() } as (Composer, Int) -> ScrollState)(composer5, 0),
                            true
                        )
                        ).padding(paddingValues)
                    
                    // Column policy that stacks children from the top and aligns them to the start
                    // edge.
                    val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignments.Start)
                    val keyHash = composer5.compoundKeyHash.hashCode()
                    val localMap = composer5.currentCompositionLocalMap
                    val materialized = composer5.materialize(fVar)
                    val factory = ComposeUiNode.Constructor
                    composer5.startReusableNode()
                    if (composer5.inserting) {
                        composer5.createNode(factory)
                    } else {
                        composer5.useNode()
                    }
                    Updater<ComposeUiNode>(composer5).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer5).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer5).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer5).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer5).set(materialized, ComposeUiNode.SetModifier)
                    // The five sections are emitted in this order as direct children of the column
                    // node, each with flags 0.
                    InfoSections.intro(composer5, 0)
                    InfoSections.overview(composer5, 0)
                    InfoSections.details(composer5, 0)
                    InfoSections.extras(composer5, 0)
                    InfoSections.footer(composer5, 0)
                    // This replace group is closed by endReplaceGroup() before endNode() closes the
                    // column node. The ends must mirror the starts in reverse order.
                    composer5.startReplaceGroup(-1949135831)
                    (@Composable { Text(
                        "installed widget size = " + WidgetStore.installedSize(),
                        baseModifier.padding(16.dp, 6.dp)
                        ) } as (Composer, Int) -> Unit)(
                        composer5,
                        0
                        )
                    // Closes the group around the size label; the label text is built from
                    // WidgetStore.installedSize() each time this body runs.
                    composer5.endReplaceGroup()
                    // Closes the column node opened by startReusableNode, after every child and
                    // group inside it has ended.
                    composer5.endNode()
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 24: a frame for the mapped widget size with a null backdrop and
            // SamplePreviews.content inside.
            24 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeMapping.toWidgetSize(size.packedValue),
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

            // Index 25: a placeholder at the widget size mapped from the DpSize. Index 26 and the
            // final branch emit the same placeholder.
            25 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeMapping.toWidgetSize(size.packedValue),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 26: the same placeholder as index 25.
            26 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeMapping.toWidgetSize(size.packedValue),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 27: themed preview content with LocalSize provided as the given DpSize.
            // Multiplying by 1f yields a DpSize with the same width and height.
            27 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
                    val composer4 = (composer as ComposerImpl).changed(a)
                    composer3 = changed or (if (!composer4) 2 else 4)
                }
                val composer5 = composer2 as ComposerImpl
                if (composer5.shouldExecute(
                        composer3 and 1,
                        (composer3 and 19) != 18
                    )
                ) {
                    // LocalSize is the Glance composition local, so the themed content reads this
                    // DpSize as its own size.
                    val sizeLocal = LocalSize
                    (@Composable { CompositionLocalProvider(
                        sizeLocal provides (size * 1f),
                        content = ThemedPreviews.content
                        ) } as (Composer, Int) -> Unit)(composer5,
                        56
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            // Index 28: a placeholder sized from the width alone. The change test still compares
            // the whole packed size, so a height-only change also re-runs the body.
            28 -> {
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeConversions.fromWidth(size.width),
                        composer5,
                        0
                    )
                } else {
                    composer5.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every other index, 29 and up or negative, lands here and emits the same
                // placeholder as index 25, so p1 must be a DpSize for any such index.
                val size = p1 as PackedSize
                val composer = p2 as Composer
                val changed = p3 as Int
                var composer2 = composer
                var composer3 = changed
                // Worked case: p3 = 16 with the same size gives 16 or 2 = 18, and the placeholder
                // may be skipped; a new size gives 20, and it runs.
                if ((changed and 6) == 0) {
                    val a = size.packedValue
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
                        SizeMapping.toWidgetSize(size.packedValue),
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

/** The compiled form's argument order (flags first) of Composer.shouldExecute. */
private fun Composer.shouldExecute(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)
