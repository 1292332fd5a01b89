/*
 * Draws bitmap content in composition, choosing one of two bodies by kind, which the constructor's
 * argument order sets: a long first gives kind 1 and a Bitmap first gives kind 0. Kind 1 sizes a
 * layout from id and nests a new kind-0 instance holding the same values. Kind 0 draws the bitmap,
 * then lays out a PlayerSectionRenderer built from config, id and context.
 */
package app.ui.avatar2;

import Bc.n_2;

import app.albumart.PlayerSectionRenderer;
import app.audio.model.AudioItem;
import app.util.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import mc.B_2;

import p0.m_2;
import p0.q_2;

import qc.f_2;

import x0.d_2;

import L2.c_2;

public final class BitmapCropContent implements n_2
{
    public final int kind;
    public final long id;
    public final AudioItem config;
    public final Context context;
    public final Bitmap bitmap;

    public BitmapCropContent(long l, Bitmap bitmap, AudioItem audioItem, Context context)
    {
        this.kind = 1;
        this.id = l;
        this.bitmap = bitmap;
        this.config = audioItem;
        this.context = context;
    }

    public BitmapCropContent(Bitmap bitmap, long l, AudioItem audioItem, Context context)
    {
        this.kind = 0;
        this.bitmap = bitmap;
        this.id = l;
        this.config = audioItem;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        // Any kind other than 1 takes the default body, not only kind 0.
        switch (kind)
        {
        default:
        {
            m_2 composer = (m_2) composerArg;
            int i = ((Integer) changedArg).intValue();
            q_2 composerImpl = (q_2) composer;
            // The second argument to P is false only when the low two bits of the changed flags
            // equal 2: a value of 2 gives false, while 3 or 0 give true. When P returns false, S
            // runs instead of the drawing calls.
            if (composerImpl.P(i & 1, (i & 3) != 2))
            {
                WidgetRenderer.bitmapImage(bitmap, id, composerImpl, 0);
                f_2.a(Utils.sizeToModifier(id), 2, 0, d_2.d(-224651155, new PlayerSectionRenderer(config, id, context, 3), composerImpl), composerImpl, 3072, 4);
            }
            else
            {
                composerImpl.S();
            }
            return B_2.a;
        }
        case 1:
        {
            m_2 composer = (m_2) composerArg;
            int i = ((Integer) changedArg).intValue();
            q_2 composerImpl = (q_2) composer;
            if (composerImpl.P(i & 1, (i & 3) != 2))
            {
                o4.f_2.a(Utils.sizeToModifier(id), c_2.f, d_2.d(2095997603, new BitmapCropContent(bitmap, id, config, context), composerImpl), composerImpl, 384, 0);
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
