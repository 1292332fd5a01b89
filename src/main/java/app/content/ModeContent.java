package app.content;

import Bc.n_2;
import Q8.TwoTonePalette;
import Q8.TwoTonePaletteCompanion;
import mc.B_2;

import p0.m_2;
import p0.q_2;
import p0.r_2;

/**
 * A single lambda type that serves three call paths, selected by mode.
 */
public final class ModeContent implements n_2 {
    public final int mode;
    public final PercentWidget content;
    public final TwoTonePalette data;

    /**
     * The third argument is ignored and the fourth picks the mode. The two-argument form gives
     * mode 0.
     */
    public ModeContent(PercentWidget contentLambda, TwoTonePalette data, int unused, int orientation) {
        this.mode = orientation;
        this.content = contentLambda;
        this.data = data;
    }

    public ModeContent(PercentWidget contentLambda, TwoTonePalette data) {
        this(contentLambda, data, 0, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 unit = B_2.a;
        TwoTonePalette data = this.data;
        PercentWidget contentLambda = this.content;
        switch (this.mode) {
            case 0:
                m_2 composer = (m_2) obj;
                int flags = ((Integer) obj2).intValue();
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(forced, shouldRun)) {
                    TwoTonePaletteCompanion companion = TwoTonePalette.Companion;
                    // Mode 0 honours the skip check and always passes the fixed flags value 8.
                    contentLambda.content(data, composerImpl, 8);
                } else {
                    composerImpl.S();
                }
                break;
            // Modes 1 and up ignore the incoming flags, never skip, and pass r_2.M(9) instead.
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).intValue();
                contentLambda.content(data, composer2, r_2.M(9));
                break;
            // Any mode other than 0 or 1 renders alternateContent.
            default:
                m_2 composer3 = (m_2) obj;
                ((Integer) obj2).intValue();
                contentLambda.alternateContent(data, composer3, r_2.M(9));
                break;
        }
        return unit;
    }
}
