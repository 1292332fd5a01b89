/*
 * Composable content that draws PhotoBackground for one FrameItem of a PairKey. Variant 0 uses
 * pair.first and every other variant uses pair.second, so one pair can back two panels.
 */
package app.compose2;

import ads2.PairKey;

import frame.api.FrameItem;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final int variant;
    public final PairKey pair;

    public PanelLambda(PairKey pair, int variant) {

        this.variant = variant;

        this.pair = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (variant) {

            case 0:
                Composer composer = (Composer) obj;

                boolean z = true;

                // Low flag bits equal to 2, as in 2 or 6, mean no input changed, which lets
                // shouldExecute skip. Other values, such as 3, pass true and force the draw.
                if ((((Number) obj2).intValue() & 3) == 2) {

                    z = false;
                }

                Composer composer2 = composer;

                if (composer2.shouldExecute(z, ((Number) obj2).intValue() & 1)) {

                    PhotoScreenKt.PhotoBackground((FrameItem) pair.first, composer2, 0);
                } else {

                    // On a skip, the background from the last composition stays as it was.
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;

                boolean z2 = true;

                if ((((Number) obj2).intValue() & 3) == 2) {

                    z2 = false;
                }

                Composer composer4 = composer3;

                if (composer4.shouldExecute(z2, ((Number) obj2).intValue() & 1)) {

                    PhotoScreenKt.PhotoBackground((FrameItem) pair.second, composer4, 0);
                } else {

                    composer4.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
