/*
 * A composable lambda taking a DpSize, a Composer and change flags. It lays out one of three
 * calendar previews for the captured palette, with the branch chosen by $$default. Branch 0 passes
 * the packed size and a remembered LambdaDispatcher to Utils.ScrollableContainer. Branch 1 and
 * every other value place a ContentSlot, kind 1 or kind 0 respectively, centred in a Glance Box
 * sized to the DpSize. Each branch first folds the size's change state into $changed and then runs
 * or skips.
 */
package app.calendar.detail;

import app.screen2.LambdaDispatcher;
import app.util.Utils;
import androidx.glance.layout.BoxKt;

import calendar.palette.CalendarPalette;

import androidx.compose.ui.unit.DpSize;

import androidx.glance.layout.Alignment;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DetailSlotLambda implements kotlin.jvm.functions.Function3 {
    public final int $$default;
    public final CalendarPalette $palette;

    /**
     * Only 0 and 1 select their own branches. Any other value, negative ones included, takes the
     * default branch.
     */
    public DetailSlotLambda(CalendarPalette palette, int default_) {
        this.$$default = default_;
        this.$palette = palette;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int index = $$default;
        DpSize dpSize = (DpSize) arg0;
        Composer $composer = (Composer) arg1;
        int $changed = (Integer) arg2;
        switch (index) {
            case 0: {
                // When the bits under mask 6 are clear, the caller gave no change information for
                // the size. The composer then compares the packed long itself and ORs in 4 if the
                // size changed or 2 if it did not. For example, $changed 0 with an unchanged size
                // becomes 2.
                if (($changed & 6) == 0) {
                    long size = DetailSlotCalls.packed(dpSize);
                    $changed |= $composer.changed(size) ? 4 : 2;
                }
                // Mask 0x13 keeps bits 0, 1 and 4. Skipping is possible only when the result is
                // exactly 18. For example, 2 | 16 gives 18, so the body may be skipped, while 4 |
                // 16 gives 20, so it runs.
                boolean shouldRun = ($changed & 0x13) != 18;
                int changedBit = $changed & 1;
                Composer composerImpl = $composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    long size = DetailSlotCalls.packed(dpSize);
                    CalendarPalette palette = $palette;
                    // The dispatcher is rebuilt only when the palette differs from the last
                    // composition or the slot is still empty. While the palette stays the same,
                    // ScrollableContainer receives the same Function1 instance.
                    boolean paletteChanged = composerImpl.changed(palette);
                    Object remembered = composerImpl.rememberedValue();
                    if (paletteChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new LambdaDispatcher(palette, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Shifting left by 3 and masking with 0x70 moves the size's flag bits up one
                    // parameter position. For example, 4 becomes 32 and 2 becomes 16.
                    Utils.ScrollableContainer(null, size, 0, 0, (Function1) remembered, composerImpl, $changed << 3 & 0x70, 13);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (($changed & 6) == 0) {
                    long size = DetailSlotCalls.packed(dpSize);
                    $changed |= $composer.changed(size) ? 4 : 2;
                }
                boolean shouldRun = ($changed & 0x13) != 18;
                int changedBit = $changed & 1;
                Composer composerImpl = $composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    // This branch uses ContentSlot kind 1, which draws through a LocalSize
                    // provider. The default branch below uses kind 0, which draws the calendar
                    // directly.
                    BoxKt.Box(
                            Utils.sizeToModifier(DetailSlotCalls.packed(dpSize)),
                            Alignment.Companion.getCenter(),
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1626270987, true, new ContentSlot(dpSize, $palette, 1), composerImpl, 54),
                            composerImpl,
                            384,
                            0
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (($changed & 6) == 0) {
                    long size = DetailSlotCalls.packed(dpSize);
                    $changed |= $composer.changed(size) ? 4 : 2;
                }
                boolean shouldRun = ($changed & 0x13) != 18;
                int changedBit = $changed & 1;
                Composer composerImpl = $composer;
                if (composerImpl.shouldExecute(shouldRun, changedBit)) {
                    BoxKt.Box(
                            Utils.sizeToModifier(DetailSlotCalls.packed(dpSize)),
                            Alignment.Companion.getCenter(),
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1977258361, true, new ContentSlot(dpSize, $palette, 0), composerImpl, 54),
                            composerImpl,
                            384,
                            0
                    );
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
