package app.compose2;

import ads2.PairKey;

import frame.api.FrameItem;

import mc.B_2;

/**
 * Composable body for one side of the pair: variant 0 draws pair.first, and any other variant
 * draws pair.second.
 */
public final class PanelLambda implements Bc.n_2 {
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
                p0.m_2 composer = (p0.m_2) obj;

                boolean z = true;

                // When the low two bits equal 2 the flag is false; e.g. 6 & 3 = 2 gives false,
                // while 7 & 3 = 3 gives true.
                if ((((Number) obj2).intValue() & 3) == 2) {

                    z = false;
                }

                p0.q_2 composer2 = (p0.q_2) composer;

                if (composer2.P(((Number) obj2).intValue() & 1, z)) {

                    PhotoScreenKt.PhotoBackground((FrameItem) pair.first, composer2, 0);
                } else {

                    composer2.S();
                }

                return B_2.a;
            default:
                p0.m_2 composer3 = (p0.m_2) obj;

                boolean z2 = true;

                if ((((Number) obj2).intValue() & 3) == 2) {

                    z2 = false;
                }

                p0.q_2 composer4 = (p0.q_2) composer3;

                if (composer4.P(((Number) obj2).intValue() & 1, z2)) {

                    PhotoScreenKt.PhotoBackground((FrameItem) pair.second, composer4, 0);
                } else {

                    composer4.S();
                }

                return B_2.a;
        }
    }
}
