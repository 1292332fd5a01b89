package app.deviceinfo

import Bc.Function4

import L.LazyItemScope
import L.ListState

import app.navigation.PendingResult

import i3.PagingItems

import mc.Unit

import p0.Composer2

import ads2.StaggeredGridConfig

import app.calendar.ui.CalendarUi

import app.clock.ClockPageContent

import app.viewmodel.CountDownKt

/**
 * Renders one paged item by index. kind picks the card renderer, and every kind other than 0, 1
 * and 2 uses the CountDownKt card.
 */
class ListItemsBuilder(
    val itemProvider: PagingItems,
    val state: ListState,
    val dimens: StaggeredGridConfig,
    val viewModel: PendingResult,
    val kind: Int,
) : Function4 {
    /**
     * Arguments are item scope, index, composer, then flags.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val itemScope = p1 as LazyItemScope
        val index = p2 as Int
        val flags = p4 as Int
        val composer = p3 as Composer2
        when (this.kind) {
            0 -> {
                // When bits 0x30 say nothing about the index, the composer is asked instead: 32
                // marks the index as changed, and 16 as unchanged.
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changedInt(index)) 32 else 16
                } else flags
                // Skipping is possible only when flags2 and 0x91 equal 144, for example with
                // flags2 of 0x90. A changed index (bit 32 without 16) keeps the masked value away
                // from 144.
                if (composer.shouldExecute(flags2 and 1, (flags2 and 0x91) != 144)) {
                    val item = itemProvider.getItem(index)
                    // A null item renders nothing but still opens a group. The two keys differ by
                    // one, so filled and empty slots are distinct groups.
                    if (item != null) {
                        composer.startGroup(-1966587717)
                        DeviceInfoUi.itemCard(item, state, dimens.itemSize, viewModel, composer, 0)
                    } else composer.startGroup(-1966587718)
                    // Closes whichever group was started above, so start and end stay balanced on
                    // both paths.
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
            1 -> {
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changedInt(index)) 32 else 16
                } else flags
                if (composer.shouldExecute(flags2 and 1, (flags2 and 0x91) != 144)) {
                    val item = itemProvider.getItem(index)
                    if (item != null) {
                        composer.startGroup(1325833939)
                        CalendarUi.itemCard(item, state, dimens.itemSize, viewModel, composer, 0)
                    } else composer.startGroup(1325833938)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
            2 -> {
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changedInt(index)) 32 else 16
                } else flags
                if (composer.shouldExecute(flags2 and 1, (flags2 and 0x91) != 144)) {
                    val item = itemProvider.getItem(index)
                    if (item != null) {
                        composer.startGroup(-184525920)
                        ClockPageContent.itemCard(item, state, dimens.itemSize, viewModel, composer, 0)
                    } else composer.startGroup(-184525921)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
            else -> {
                val flags2 = if ((flags and 0x30) == 0) {
                    flags or if (composer.changedInt(index)) 32 else 16
                } else flags
                if (composer.shouldExecute(flags2 and 1, (flags2 and 0x91) != 144)) {
                    val item = itemProvider.getItem(index)
                    if (item != null) {
                        composer.startGroup(1135717693)
                        CountDownKt.itemCard(item, state, dimens.itemSize, viewModel, composer, 0)
                    } else composer.startGroup(1135717692)
                    composer.endGroup(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit.INSTANCE
            }
        }
    }
}
