/*
 * Draws a sized box of profile content from a size value, choosing the body by kind. Kind 0 passes
 * the size, config, state and context to a ComposeLambda2. Any other kind first rounds the album
 * bitmap, then passes it with state, size and context. Both bodies size the box from dpSize.a and
 * share the same flag handling.
 */
package app.ui.avatar2;

import Bc.o_2;

import D1.h_2;

import app.audio.model.AudioItem;
import app.editor2.WidgetUtils;
import app.media.widget.WidgetMedia;
import app.paywall.ComposeLambda2;
import app.util.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import mc.B_2;

import app.widget.support.f_2;

import p0.m_2;
import p0.q_2;

import x0.d_2;

import L2.c_2;

public final class ProfileImageContent implements o_2
{
    public final int kind;
    public final AudioItem config;
    public final WidgetMedia state;
    public final Context context;

    public ProfileImageContent(AudioItem audioItem, WidgetMedia widgetMedia, Context context, int i)
    {
        this.kind = i;
        this.config = audioItem;
        this.state = widgetMedia;
        this.context = context;
    }

    @Override
    public final Object invoke(Object size, Object composerArg, Object changedArg)
    {
        switch (kind)
        {
        default:
        {
            h_2 dpSize = (h_2) size;
            m_2 composer = (m_2) composerArg;
            int i = ((Integer) changedArg).intValue();
            // When bits 2 and 4 of the changed flags are both clear, one of them is set from
            // f(dpSize.a): true adds 4 and false adds 2, so a flag value of 0 becomes 4 or 2.
            if ((i & 6) == 0)
            {
                i |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
            }
            q_2 composerImpl = (q_2) composer;
            // The second argument is false only when the masked bits equal 18: values of 18 or 22
            // give false, while 19 or 4 give true. When P returns false, S runs instead.
            if (composerImpl.P(i & 1, (i & 19) != 18))
            {
                Bitmap albumBitmap = config.albumBitmap;
                // The radius is half the shorter side, so a 200 by 100 bitmap gets 50.0.
                // albumBitmap must be non-null here.
                Bitmap bitmap = WidgetUtils.roundBitmap(albumBitmap, Math.min(albumBitmap.getWidth(), albumBitmap.getHeight()) / 2.0F);
                f_2.a(Utils.sizeToModifier(dpSize.a), c_2.g, d_2.d(-395582550, new ComposeLambda2(state, dpSize, bitmap, context, 19), composerImpl), composerImpl, 384, 0);
            }
            else
            {
                composerImpl.S();
            }
            return B_2.a;
        }
        case 0:
        {
            h_2 dpSize = (h_2) size;
            m_2 composer = (m_2) composerArg;
            int i = ((Integer) changedArg).intValue();
            if ((i & 6) == 0)
            {
                i |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
            }
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.P(i & 1, (i & 19) != 18))
            {
                f_2.a(Utils.sizeToModifier(dpSize.a), c_2.g, d_2.d(1540120473, new ComposeLambda2(dpSize, config, state, context, 20), composerImpl), composerImpl, 384, 0);
            }
            else
            {
                composerImpl.S();
            }
            return B_2.a;
        }
        }
    }
}
