package app.deviceinfo

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.appui.AppLocals
import app.appui.PaddingMath
import app.boxes.WidgetBoxes
import app.ext.UiExt
import app.graphics.Color
import app.graphics.GraphicsHelpers
import app.gridstate.GridStates
import app.gridui.StaggeredGrid
import app.lambdas.ComposableLambda
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.FixedPadding
import app.layout.PaddingValues
import app.layout.Sizing
import app.layouts.WidgetLayout
import app.modifier.EmptyModifier
import app.modifier.Modifier
import app.navigation.Navigator
import app.paging.Paging
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.ComposerImpl
import app.staggered.FixedColumns
import app.staggered.GridState
import app.widget4.Tab
import app.viewhost.ViewHosts
import app.vm.ViewModels
import ads2.PairKey
import app.widgetui.UiKit
import com.google.android.gms.internal.play_billing.m0_2

object DeviceInfoUi {
    @JvmField
    val cachedContent: ComposableLambda = ComposableLambda(DeviceInfoSlots(0), false, -338742521)

    @JvmStatic
    fun DeviceInfoScreen(padding: PaddingValues, composer: Composer, changedFlags: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1560404386)
        val changed: Int
        // The padding is compared only when the caller left its bits at 0. Otherwise the caller's
        // flags are used as given.
        if ((changedFlags and 6) == 0) {
            changed = (if (composerImpl.changed(padding)) 4 else 2) or changedFlags
        } else {
            changed = changedFlags
        }
        // Skipped only when bits 3 equal 2, meaning the padding is the same and not forced.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // The view model is scoped to the activity, so its grid state and items outlive this
            // screen's composition.
            val activity = m0_2.I(composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context)
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val deviceInfoViewModel = ViewModels.resolve(
                DeviceInfoViewModel::class,
                activity,
                null,
                null,
                defaultViewModelCreationExtras,
                composerImpl
            ) as DeviceInfoViewModel
            val navigator = composerImpl.consume(AppLocals.NAVIGATOR) as Navigator
            // Grid state is created once and kept on the view model, so scroll position survives
            // leaving the screen. Both branches open a replace group with their own key to keep
            // the group structure balanced.
            var gridState = deviceInfoViewModel.gridState
            if (gridState == null) {
                composerImpl.startReplaceGroup(605039961)
                gridState = GridStates.create(composerImpl)
                deviceInfoViewModel.gridState = gridState
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(605037915)
                composerImpl.end(false)
            }
            val items = Paging.collect(deviceInfoViewModel.items, composerImpl)
            val tab = Tab.DeviceInfo
            UiExt.observeItems(tab, items, composerImpl, 70)
            WidgetBoxes.trackScroll(tab, gridState, composerImpl, 6)
            val dimens = UiKit.gridDimensions(composerImpl)
            val columns = FixedColumns(dimens.columns)
            val arrangement = Arrangements.DEFAULT
            val spacing = dimens.spacing
            val spacedArrangement = Arrangements.spacedBy(spacing)
            val edge = 16f
            // Adds 16 on every side to the incoming padding.
            val contentPadding = PaddingMath.plus(FixedPadding(edge, edge, edge, edge), padding)
            // Fills the width, with height capped at dimens.maxHeight.
            val modifier = Sizing.heightIn(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, dimens.maxHeight, 1)
                .then(composerImpl.consume(AppLocals.SCREEN_MODIFIER) as Modifier)
            // The grid content is rebuilt only when something it captures changes. Otherwise the
            // stored lambda is reused.
            val invalid = composerImpl.changed(dimens) or composerImpl.changed(gridState) or
                composerImpl.changedInstance(navigator) or composerImpl.changedInstance(items)
            var content = composerImpl.rememberedValue()
            if (invalid || content === ComposerConstants.EMPTY) {
                content = StaggeredGridContent(dimens, items, gridState, navigator)
                composerImpl.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            StaggeredGrid.lazyVertical(
                columns,
                modifier,
                gridState,
                contentPadding,
                spacing,
                spacedArrangement,
                null,
                false,
                null,
                content as Function1<Any?, Any?>,
                composerImpl,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart reruns with the original changedFlags, not the computed ones.
            scope.updateBlock = ScreenRestart(padding, changedFlags, 0)
        }
    }

    @JvmStatic
    fun DeviceInfoItemContent(
        value: Any?,
        gridState: GridState,
        spacing: Float,
        navigator: Navigator,
        composer: Composer,
        changedFlags: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1012381944)
        // Bits for all four parameters are always recomputed here, whatever the caller passed.
        // 1170 is 2 + 16 + 128 + 1024, meaning all four are the same. Mask 0x493 also includes the
        // forced bit 1.
        val changed = changedFlags or (if (composerImpl.changedInstance(value)) 4 else 2) or
            (if (composerImpl.changed(gridState)) 32 else 16) or
            (if (composerImpl.changedFloat(spacing)) 256 else 128) or
            (if (composerImpl.changedInstance(navigator)) 2048 else 1024)
        if (composerImpl.shouldExecute(changed and 1, (changed and 0x493) != 1170)) {
            if (value is PairKey) {
                composerImpl.startReplaceGroup(-609945115)
                WidgetLayout.layeredItem(
                    null,
                    spacing,
                    ComposableLambdas.create(-38025972, ItemContent(value, gridState, spacing, navigator, 0), composerImpl),
                    ComposableLambdas.create(-1306696051, ItemContent(value, gridState, spacing, navigator, 1), composerImpl),
                    composerImpl,
                    ((changed shr 3) and 0x70) or 0xd80
                )
                composerImpl.end(false)
            } else if (value is DeviceInfoItem) {
                composerImpl.startReplaceGroup(-609529405)
                val item = value
                val backgroundColor = item.backgroundColor
                val color: Color?
                if (backgroundColor != null) {
                    // The Int color is converted to a packed Color before it is passed on.
                    val packedColor = GraphicsHelpers.colorOf(backgroundColor)
                    color = Color(packedColor)
                } else {
                    color = null
                }
                if (color != null) {
                    composerImpl.startReplaceGroup(-609315009)
                    val renderer = item.renderer
                    val data = item.data
                    m0_2.c(
                        color.value, 0L, 0.0f, null, 0.0f, renderer, data, gridState, navigator, composerImpl,
                        (0x1c00000 and (changed shl 18)) or (0xe000000 and (changed shl 15)),
                        30
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-609046332)
                    m0_2.c(
                        0L, 0L, 0.0f, null, 0.0f, item.renderer, item.data, gridState, navigator, composerImpl,
                        (0x1c00000 and (changed shl 18)) or (0xe000000 and (changed shl 15)),
                        31
                    )
                    composerImpl.end(false)
                }
                composerImpl.end(false)
            } else {
                if (value is View) {
                    composerImpl.startReplaceGroup(-608777097)
                    ViewHosts.embed(Tab.DeviceInfo, value, composerImpl, ((changed shl 3) and 0x70) or 6)
                } else {
                    // An empty group keeps the group count the same for values matching no case.
                    composerImpl.startReplaceGroup(-615407718)
                }
                composerImpl.end(false)
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart captures the original changedFlags.
            scope.updateBlock = ItemContent(value, gridState, spacing, navigator, changedFlags, 2)
        }
    }
}
