/*
 * Renders one of three preview sizes, or nothing, depending on kind. Kinds 0, 1 and 2 call the
 * small, medium and large previews with r_2.M(1). Any other kind, including the 3 set by the
 * no-argument constructor, only checks the changed flags.
 */
package app.ui.avatar2;

import Bc.n_2;

import mc.B_2;

import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class PreviewContent implements n_2
{
    public final int kind;

    public PreviewContent()
    {
        this.kind = 3;
    }

    /**
     * The first argument is not stored; only kind decides the behaviour.
     */
    public PreviewContent(int i, int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        switch (kind)
        {
        case 0:
            m_2 composer = (m_2) composerArg;
            ((Integer) changedArg).getClass();
            WidgetRenderer.smallPreview(composer, r_2.M(1));
            return B_2.a;
        case 1:
            m_2 composer1 = (m_2) composerArg;
            ((Integer) changedArg).getClass();
            WidgetRenderer.mediumPreview(composer1, r_2.M(1));
            return B_2.a;
        case 2:
            m_2 composer2 = (m_2) composerArg;
            ((Integer) changedArg).getClass();
            WidgetRenderer.largePreview(composer2, r_2.M(1));
            return B_2.a;
        }
        int i = ((Integer) changedArg).intValue();
        q_2 composerImpl = (q_2) composerArg;
        if (!composerImpl.P(i & 1, (i & 3) != 2))
        {
            composerImpl.S();
        }
        return B_2.a;
    }
}
