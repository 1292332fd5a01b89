/*
 * Draws the innermost content for a CoverPalette, chosen by switchIndex. Case 0 shows a
 * ColorSwatch, and every other value draws albumBackdrop with CoverArtSpec.DEFAULT and the primary
 * index. Both paths return B_2.a whichever way composer.P decides.
 */
package app.ui.content;

import Bc.n_2;

import L0.F_2;

import L9.CoverPalette;

import R9.CoverArtSpec;
import R9.PlayerComposables;

import i6.ColorSwatchKt;

import mc.B_2;

import p0.m_2;
import p0.q_2;

public final class BoxContentLambda implements n_2 {

    public final int switchIndex;
    public final CoverPalette item;

    public BoxContentLambda(CoverPalette coverPalette, int i) {
        this.switchIndex = i;
        this.item = coverPalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchIndex) {
            case 0: {
                m_2 composer = (m_2) obj;
                int changed = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2. For example,
                // changed 2 gives false, while 0 or 3 give true.
                if (((q_2) composer).P(changed & 1, (changed & 3) != 2)) {
                    CoverPalette coverPalette = this.item;
                    // The first and third colors both come from primaryIndex through F_2.c, and
                    // only the middle one uses secondaryIndex.
                    ColorSwatchKt.ColorSwatch(F_2.c(coverPalette.primaryIndex), F_2.c(coverPalette.secondaryIndex), F_2.c(coverPalette.primaryIndex), (q_2) composer, 0);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                int changed = (Integer) obj2;
                if (((q_2) composer).P(changed & 1, (changed & 3) != 2)) {
                    PlayerComposables.albumBackdrop(CoverArtSpec.DEFAULT, this.item.primaryIndex, (q_2) composer, 0);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
        }
    }
}
