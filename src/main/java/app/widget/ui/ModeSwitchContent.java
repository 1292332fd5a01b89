/*
 * Dispatches to one of ten preview composables, all fed the same CommonPlayerBean, according to
 * switching$. Values 0 to 8 each map to one preview, and any other value falls through to
 * AccentContrastPreview. Each call gets the stored $$changed flags with bit 0 set, passed through
 * r_2.M, rather than the int handed to invoke.
 */
package app.widget.ui;

import Bc.n_2;

import app.indicator.Indicator;
import app.palette.ui.BalloonKt2;
import app.preview.PreviewHelpers;
import app.ui.artwork.CoverArtwork;
import app.ui.avatar.AvatarUtils;
import app.ui.content.ThemeHost;

import frame.ui.FrameCardKt;

import mc.B_2;

import p0.m_2;
import p0.r_2;

import player.bean.CommonPlayerBean;

public final class ModeSwitchContent implements n_2 {
    /**
     * Branch selector fixed at construction; there is no setter, so one instance always draws the
     * same preview.
     */
    public final int switching$;
    public final CommonPlayerBean $target;
    /**
     * Flags captured at creation and reused on every invoke.
     */
    public final int $$changed;

    /**
     * The bean comes first, the flags second, and the selector last; this differs from the field
     * order.
     */
    public ModeSwitchContent(CommonPlayerBean commonPlayerBean, int i, int i2) {
        this.switching$ = i2;
        this.$target = commonPlayerBean;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        B_2 unit = B_2.a;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).intValue();
        switch (this.switching$) {
            case 0:
                // Bit 0 is forced on before conversion; for example, a stored 6 becomes 7 before
                // r_2.M.
                int changed = r_2.M(this.$$changed | 1);
                WidgetAnimator.AnimatedPreview(this.$target, composer, changed);
                return unit;
            case 1:
                int changed2 = r_2.M(this.$$changed | 1);
                Indicator.drawColoredBox(this.$target, composer, changed2);
                return unit;
            case 2:
                int changed3 = r_2.M(this.$$changed | 1);
                PreviewHelpers.drawBannerPreview(this.$target, composer, changed3);
                return unit;
            case 3:
                int changed4 = r_2.M(this.$$changed | 1);
                CoverArtwork.drawPaletteBackdrop(this.$target, composer, changed4);
                return unit;
            case 4:
                int changed5 = r_2.M(this.$$changed | 1);
                FrameCardKt.showFramePreview(this.$target, composer, changed5);
                return unit;
            case 5:
                int changed6 = r_2.M(this.$$changed | 1);
                BalloonKt2.BalloonPreview(this.$target, composer, changed6);
                return unit;
            case 6:
                int changed7 = r_2.M(this.$$changed | 1);
                ThemeHost.ThemedContent(this.$target, composer, changed7);
                return unit;
            case 7:
                int changed8 = r_2.M(this.$$changed | 1);
                AvatarUtils.drawPaletteBackground(this.$target, composer, changed8);
                return unit;
            case 8:
                int changed9 = r_2.M(this.$$changed | 1);
                // Branch 8 and the default use app.screen.AvatarUtils, not the imported
                // app.ui.avatar.AvatarUtils used by branch 7.
                app.screen.AvatarUtils.AccentBackgroundPreview(this.$target, composer, changed9);
                return unit;
            default:
                int changed10 = r_2.M(this.$$changed | 1);
                app.screen.AvatarUtils.AccentContrastPreview(this.$target, composer, changed10);
                return unit;
        }
    }
}
