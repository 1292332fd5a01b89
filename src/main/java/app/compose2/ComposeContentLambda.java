/*
 * Composable content that shows PhotoDetail for one half of a PairKey, using the captured
 * navigation controller and PhotoAction. Variant 0 renders the photo shape in pair.first and any
 * other variant renders the one in pair.second, so two instances can share one pair.
 */
package app.compose2;

import app.animation.PhotoAction;

import androidx.navigation.NavController;

import ads2.PairKey;

import photo.model.PhotoShape;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final NavController controller;
    public final PhotoAction transition;
    public final PairKey pair;

    public ComposeContentLambda(NavController controller, PhotoAction transition, PairKey pair, int variant) {

        this.variant = variant;

        this.controller = controller;

        this.transition = transition;

        this.pair = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Unit unit = Unit.INSTANCE;

        switch (variant) {

            case 0:
                Composer composer = (Composer) obj;

                boolean z = true;

                // obj2 carries the change flags. When their low two bits are 2 (for example 2 or
                // 6), nothing is marked changed and shouldExecute may skip. Any other pattern,
                // such as 3, passes true.
                if ((((Number) obj2).intValue() & 3) == 2) {

                    z = false;
                }

                Composer composer2 = composer;

                if (composer2.shouldExecute(z, ((Number) obj2).intValue() & 1)) {

                    PhotoShape photoShape = (PhotoShape) pair.first;

                    PhotoShape.Companion photoShapeCompanion = PhotoShape.Companion;

                    PhotoScreenKt.PhotoDetail(controller, transition, photoShape, composer2, 0);
                } else {

                    // Skipping keeps the previously emitted detail in place instead of recomposing
                    // it.
                    composer2.skipToGroupEnd();
                }

                return unit;
            // These are the same steps as variant 0, but they read pair.second.
            default:
                Composer composer3 = (Composer) obj;

                boolean z2 = true;

                if ((((Number) obj2).intValue() & 3) == 2) {

                    z2 = false;
                }

                Composer composer4 = composer3;

                if (composer4.shouldExecute(z2, ((Number) obj2).intValue() & 1)) {

                    PhotoShape photoShape2 = (PhotoShape) pair.second;

                    PhotoShape.Companion photoShapeCompanion2 = PhotoShape.Companion;

                    PhotoScreenKt.PhotoDetail(controller, transition, photoShape2, composer4, 0);
                } else {

                    composer4.skipToGroupEnd();
                }

                return unit;
        }
    }
}
