package app.widget6;

import Bc.Function2;

import D1.DpSize;

import I2.f_2;
import I2.v_2;
import I2.x_2;

import L0.ColorKt;

import P2.FontWeight;
import P2.TextStyle;

import Q2.i_2;

import android.graphics.Bitmap;

import app.albumart.PlayerComposables;
import app.audio.model.AudioItem;
import app.editor2.PlayerWidgetHelper;
import app.editor2.WidgetUtils;
import app.ui.avatar2.WidgetRenderer;
import app.util.Utils;

import com.google.android.gms.internal.measurement.J1_2;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;
import p0.r_2;

import Ic.ColorUtils;

// делегат для: ProgressWidgetKt.progressRing (tag = 0), PlayerComposables.playerInfoBar (tag = 1),
// PlayerComposables.playerControlsRow (tag = 2), обложки альбома (tag = 3), строки с названием (tag = 4),
// WidgetRenderer.renderDetails (иначе)
public final class PreviewMultiLambda implements Function2 {

    public final AudioItem state;
    public final long timeMillis;
    public final int tag;


    /**
     * The constructors differ only in argument order. This one takes an explicit tag; the others
     * fix tag at 3, 4 or 5.
     */
    public PreviewMultiLambda(long timeMillis, AudioItem state, int mode, int tag) {
        this.tag = tag;
        this.timeMillis = timeMillis;
        this.state = state;
    }
    public PreviewMultiLambda(long timeMillis, AudioItem state) {
        this.tag = 3;
        this.timeMillis = timeMillis;
        this.state = state;
    }

    public PreviewMultiLambda(AudioItem state, long timeMillis) {
        this.tag = 4;
        this.state = state;
        this.timeMillis = timeMillis;
    }

    /**
     * tag 5 has no case of its own and falls through to WidgetRenderer.renderDetails, as does any
     * tag above 4.
     */
    public PreviewMultiLambda(int mode, long timeMillis, AudioItem state) {
        this.tag = 5;
        this.state = state;
        this.timeMillis = timeMillis;
    }

    @Override // Bc.Function2
    public final Object invoke(Object obj, Object obj2) {

        // Cases 0-2 and the fall-through discard the caller's flags and pass r_2.M(1). Cases 3 and
        // 4 pass the flags to composerImpl.P and otherwise call composerImpl.S().
        switch (tag)
        {
            case 0:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = r_2.M(1);
                AudioItem audio = state;
                long timeMillis = this.timeMillis;
                ProgressWidgetKt.progressRing(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = r_2.M(1);
                AudioItem audio = state;
                long timeMillis = this.timeMillis;
                PlayerComposables.playerInfoBar(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = r_2.M(1);
                AudioItem audio = state;
                long timeMillis = this.timeMillis;
                PlayerComposables.playerControlsRow(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 3:
            {
                // обложка альбома по размеру виджета
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.P($changed & 1, ($changed & 3) != 2))
                {
                    AudioItem audio = state;
                    long timeMillis = this.timeMillis;
                    // timeMillis is used here as a size: it is handed to Utils.sizeToModifier, not
                    // treated as a time.
                    x_2 modifier = Utils.sizeToModifier(timeMillis);
                    // No null check on audio, so a null state throws here.
                    Bitmap albumBitmap = audio.albumBitmap;
                    a.a_2.c(new f_2(albumBitmap), null, modifier, 0, null, composerImpl, 56, 24);
                }
                else
                {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
            case 4:
            {
                // строка "название - текст воспроизведения"
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                if (composerImpl.P($changed & 1, ($changed & 3) != 2))
                {
                    AudioItem audio = state;
                    String nowPlayingText = PlayerWidgetHelper.nowPlayingText(composerImpl);
                    String name = audio.name;
                    String text = v1.l.h(new StringBuilder(), name, " - ", nowPlayingText);

                    long timeMillis = this.timeMillis;
                    // The same long feeds DpSize.e for width and DpSize.d for font size. The text
                    // width is 90% of DpSize.e, e.g. 200 -> 180.
                    x_2 modifier = Dc.a_2.h0(v_2.a, (DpSize.e(timeMillis) * 0.9f));
                    modifier = Dc.a_2.z(modifier);
                    modifier = WidgetUtils.clickToOpenPlayer(modifier, composerImpl);

                    // Font size is DpSize.d / 2.2, e.g. 44 -> 20.
                    float fontSizeF = (DpSize.d(timeMillis) / 2.2f);
                    long fontSize = J1_2.c0(fontSizeF, 4294967296L);
                    // Text and stroke colours use the same constant, and the stroke colour also
                    // feeds the style's colour provider.
                    long textColor = ColorKt.e(4294967295L);
                    long strokeColor = ColorKt.e(4294967295L);
                    i_2 colorProvider = new i_2(strokeColor);
                    // Weight 700 renders the title line bold.
                    FontWeight fontWeight = new FontWeight(700);
                    TextStyle textStyle = new TextStyle(colorProvider, null, fontWeight, null, 122);

                    ColorUtils.styledText(modifier,  true, text,  fontSize, textColor,  3, textStyle, composerImpl, 24624, 0);
                }
                else
                {
                    composerImpl.S();
                }
                return Unit.INSTANCE;
            }
        }


        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = r_2.M(1);
        AudioItem audio = state;
        long timeMillis = this.timeMillis;
        WidgetRenderer.renderDetails(changed, timeMillis, audio, composer);
        return Unit.INSTANCE;
    }
}
