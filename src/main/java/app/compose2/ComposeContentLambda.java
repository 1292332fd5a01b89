package app.compose2;

import C.L1_2;

import app.navigation.y_2;

import ads2.PairKey;

import photo.model.PhotoShape;
import photo.model.PhotoShapeCompanion;

import mc.B_2;

/**
 * Shows PhotoDetail for pair.first when variant is 0 and for pair.second otherwise, with the same
 * controller and transition.
 */
public final class ComposeContentLambda implements Bc.n_2 {
    public final int variant;
    public final y_2 controller;
    public final L1_2 transition;
    public final PairKey pair;

    public ComposeContentLambda(y_2 controller, L1_2 transition, PairKey pair, int variant) {

        this.variant = variant;

        this.controller = controller;

        this.transition = transition;

        this.pair = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        B_2 unit = B_2.a;

        switch (variant) {

            case 0:
                p0.m_2 composer = (p0.m_2) obj;

                boolean z = true;

                // Bits 0 and 1 of the second argument set the flag: 2 (e.g. 10 & 3) gives false,
                // and 0, 1 or 3 give true. Bit 0 alone is passed on.
                if ((((Number) obj2).intValue() & 3) == 2) {

                    z = false;
                }

                p0.q_2 composer2 = (p0.q_2) composer;

                if (composer2.P(((Number) obj2).intValue() & 1, z)) {

                    // Throws ClassCastException if pair.first is not a PhotoShape.
                    PhotoShape photoShape = (PhotoShape) pair.first;

                    PhotoShapeCompanion photoShapeCompanion = PhotoShape.Companion;

                    PhotoScreenKt.PhotoDetail(controller, transition, photoShape, composer2, 0);
                } else {

                    composer2.S();
                }

                return unit;
            default:
                p0.m_2 composer3 = (p0.m_2) obj;

                boolean z2 = true;

                if ((((Number) obj2).intValue() & 3) == 2) {

                    z2 = false;
                }

                p0.q_2 composer4 = (p0.q_2) composer3;

                if (composer4.P(((Number) obj2).intValue() & 1, z2)) {

                    PhotoShape photoShape2 = (PhotoShape) pair.second;

                    PhotoShapeCompanion photoShapeCompanion2 = PhotoShape.Companion;

                    PhotoScreenKt.PhotoDetail(controller, transition, photoShape2, composer4, 0);
                } else {

                    composer4.S();
                }

                return unit;
        }
    }
}
