/*
 * Renders one grid item at a given index, with the renderer chosen by kind. Each branch folds the
 * index's changed status into the flags and asks the composer whether to run. If so, it reads the
 * item from the paging source and draws it with the shared state, item spacing and navigation
 * controller. A null item draws nothing, but still opens and closes a replace group under its own
 * key so the group structure stays balanced.
 */
@file:OptIn(InternalComposeApi::class)

package app.deviceinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope as LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState as ListState

import androidx.navigation.NavController as PendingResult

import app.paging.PagingItems


import androidx.compose.runtime.Composer as Composer2

import ads2.StaggeredGridConfig

import app.calendar.ui.CalendarUi

import app.clock.ClockPageContent

import app.viewmodel.CountDownItemContent

/**
 * itemProvider, state, dimens and viewModel are shared by every branch; only the renderer called
 * for a non-null item changes with kind.
 */
class ListItemsBuilder(
    val itemProvider: PagingItems,
    val state: ListState,
    val dimens: StaggeredGridConfig,
    val viewModel: PendingResult,
    val kind: Int,
) : Function4<Any, Any, Any, Any, Any> {
    /**
     * p2 is the item index and p4 the flags; p1 is cast but not used afterwards.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val itemScope = p1 as LazyItemScope
        val index = p2 as Int
        val flags = p4 as Int
        val composer = p3 as Composer2
        when (this.kind) {
            0 -> {
                // When bits 0x30 are clear, the flags gain 32 if the index changed and 16 if not.
                // For example, flags 0 with a changed index give 32, and 32 and 0x91 is 0, not
                // 144, so the body runs. Flags 128 with an unchanged index give 144, which matches
                // 144, so shouldExecute gets false in its first argument.
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else flags
                if (composer.shouldExecute((flags2 and 0x91) != 144, flags2 and 1)) {
                    // The lookup may return null, and only a non-null item is handed to the
                    // renderer.
                    val item = itemProvider[index]
                    if (item != null) {
                        // The present and null cases use keys one apart, so the composer treats
                        // them as different groups and replaces the content when an item appears
                        // or disappears; endReplaceGroup closes whichever group was started.
                        composer.startReplaceGroup(-1966587717)
                        (@Composable { DeviceInfoUi.DeviceInfoItemContent(item, state, dimens.itemSpacing, viewModel) } as (Composer2, Int) -> Unit)(composer, 0)
                    } else composer.startReplaceGroup(-1966587718)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Same flag and group handling as kind 0; only the renderer and the group keys
                // differ.
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else flags
                if (composer.shouldExecute((flags2 and 0x91) != 144, flags2 and 1)) {
                    val item = itemProvider[index]
                    if (item != null) {
                        composer.startReplaceGroup(1325833939)
                        // The calendar card gets the item, the shared grid state, the configured
                        // spacing and the controller.
                        CalendarUi.itemCard(item, state, dimens.itemSpacing, viewModel, composer, 0)
                    } else composer.startReplaceGroup(1325833938)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else flags
                if (composer.shouldExecute((flags2 and 0x91) != 144, flags2 and 1)) {
                    val item = itemProvider[index]
                    if (item != null) {
                        composer.startReplaceGroup(-184525920)
                        // The clock renderer receives the same four values as the other kinds,
                        // plus the composer.
                        ClockPageContent.renderClockItem(item, state, dimens.itemSpacing, viewModel, composer, 0)
                    } else composer.startReplaceGroup(-184525921)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 or 2 renders countdown content.
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changed(index)) 32 else 16
                } else flags
                if (composer.shouldExecute((flags2 and 0x91) != 144, flags2 and 1)) {
                    val item = itemProvider[index]
                    if (item != null) {
                        composer.startReplaceGroup(1135717693)
                        (@Composable { CountDownItemContent(item, state, dimens.itemSpacing, viewModel) } as (Composer2, Int) -> Unit)(composer, 0)
                    } else composer.startReplaceGroup(1135717692)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                // Each branch returns Unit on its own, whether the item was drawn, was null or was
                // skipped.
                return Unit
            }
        }
    }
}
