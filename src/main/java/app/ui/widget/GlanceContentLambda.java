/*
 * Composable lambda implementing n_2 that takes a composer and change flags and runs one of six
 * widget bodies chosen by kind. The fields first and second hold objects whose types depend on
 * kind, and size is a float dimension. Kinds 0, 3 and 4 forward to a composable with flags from
 * r_2.M. Kinds 1, 2 and 5 first call P with the low flag bit and whether the low two bits differ
 * from 2, and call S when P returns false. Kind 2 nests a kind-1 instance to overlay a RemoteViews
 * bitmap on circular album art.
 */
package app.ui.widget;

import Bc.k_2;
import Bc.n_2;

import D1.m_2;

import E0.v_2;

import I2.f_2;
import I2.x_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.glance.appwidget.AndroidRemoteViewsKt;

import app.audio.model.AudioItem;
import app.data.TwoTonePalette;
import app.editor2.WidgetUtils;
import app.valvarex.ValvaRexKt;
import app.render.WidgetRenderer;
import app.screen.AvatarUtils;
import app.ui.modifier.ModifierFactory;
import app.widget12.WidgetSize;

import valvarex.bean.ValvaRexData;

import app.widget10.g_2;

import mc.B_2;

import p0.q_2;
import p0.r_2;

public final class GlanceContentLambda implements n_2 {
    public final int kind;
    /**
     * Type by kind: String (0), Context (1), AudioItem (2), v_2 (3), WidgetSize (4), m_2 (5). A
     * mismatch fails with ClassCastException inside invoke.
     */
    public final Object first;
    public final float size;
    /**
     * Type by kind: TwoTonePalette (0), Bitmap (1), Context (2), k_2 (3), ValvaRexData (4), x0.c_2
     * (5).
     */
    public final Object second;

    /**
     * The fourth argument is ignored, and kind comes from the last one.
     */
    public GlanceContentLambda(Object first, float size, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.size = size;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        B_2 unit = B_2.a;
        Object second = this.second;
        Object first = this.first;
        float size = this.size;
        switch (this.kind) {
            case 0: {
                p0.m_2 composer = (p0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = r_2.M(513);
                WidgetContent.showIconLabel((String) first, size, (TwoTonePalette) second, composer, changed);
                return unit;
            }
            case 1: {
                p0.m_2 composer = (p0.m_2) composerArg;
                int flags = ((Integer) changedArg).intValue();
                boolean active = (flags & 3) != 2;
                int skipBit = 1 & flags;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(skipBit, active)) {
                    Context context = (Context) first;
                    // Inflates a fixed layout from the app's own package and puts the bitmap into
                    // a fixed view. It is shown at 0.7 of size, wrapped with
                    // WidgetUtils.clickToOpenPlayer.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131561133);
                    remoteViews.setImageViewBitmap(2131362189, (Bitmap) second);
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, WidgetUtils.clickToOpenPlayer(ModifierFactory.ofSize(0.7f * size), composerImpl), composerImpl, 0, 0);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
            case 2: {
                p0.m_2 composer = (p0.m_2) composerArg;
                int flags = ((Integer) changedArg).intValue();
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                q_2 composerImpl = (q_2) composer;
                if (composerImpl.P(skipBit, active)) {
                    AudioItem audioItem = (AudioItem) first;
                    // The album bitmap is cropped to a circle and drawn at 0.7 of size. For
                    // example, size 100 gives 70.
                    Bitmap circleBitmap = AvatarUtils.cropToCircle(audioItem.albumBitmap);
                    float scaledSize = 0.7f * size;
                    x_2 modifier = ModifierFactory.ofSize(scaledSize);
                    a.a_2.c(new f_2(circleBitmap), null, modifier, 0, null, composerImpl, 48, 24);
                    // Each branch calls Z with a different number, and q(false) runs after either
                    // one. Only the playing branch adds the overlay.
                    if (audioItem.isPlaying) {
                        composerImpl.Z(306431194);
                        // Builds a kind-1 instance whose first is this kind's second (a Context)
                        // and whose second is the cropped bitmap, drawn at the same 0.7-scaled
                        // size.
                        o4.f_2.a(ModifierFactory.ofSize(scaledSize), null, x0.d_2.d(-2141177042, new GlanceContentLambda(size, 1, (Context) second, circleBitmap), composerImpl), composerImpl, 384, 2);
                    } else {
                        composerImpl.Z(303567259);
                    }
                    composerImpl.q(false);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
            case 3: {
                p0.m_2 composer = (p0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = r_2.M(1);
                WidgetRenderer.render((v_2) first, size, (k_2) second, composer, changed);
                return unit;
            }
            case 4: {
                p0.m_2 composer = (p0.m_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = r_2.M(513);
                ValvaRexKt.ValvaRex(size, (WidgetSize) first, (ValvaRexData) second, composer, changed);
                return unit;
            }
            default: {
                p0.m_2 composer = (p0.m_2) composerArg;
                int flags = ((Integer) changedArg).intValue();
                q_2 composerImpl = (q_2) composer;
                // Reached for kind 5 and any other unknown kind. first and second go into a B.h_2
                // content lambda, and size is passed through G.h_2.g.
                if (composerImpl.P(flags & 1, (flags & 3) != 2)) {
                    G.b_2 layoutDefaults = G.h_2.a;
                    G.c_2.b(null, G.h_2.g(g_2.c), G.h_2.g(size), null, 0, 0, x0.d_2.d(879927511, new B.h_2(17, (m_2) first, (x0.c_2) second), composerImpl), composerImpl, 1572864, 57);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor. Any kind can be set, so the caller must supply first and second in the
     * types that kind casts to.
     */
    public GlanceContentLambda(float size, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.size = size;
        this.second = second;
    }

    /**
     * Always kind 4. The fourth argument is ignored.
     */
    public GlanceContentLambda(float size, WidgetSize widgetSize, ValvaRexData valvaRexData, int ignored) {
        this.kind = 4;
        this.size = size;
        this.first = widgetSize;
        this.second = valvaRexData;
    }

    /**
     * Always kind 5, with first holding the m_2 and second holding the x0.c_2 content.
     */
    public GlanceContentLambda(float size, m_2 layoutDirection, x0.c_2 content) {
        this.kind = 5;
        float defaultValue = g_2.a;
        this.size = size;
        this.first = layoutDirection;
        this.second = content;
    }
}
