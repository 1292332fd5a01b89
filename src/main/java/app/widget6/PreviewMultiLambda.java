/*
 * One Function2 class that stands in for several composable calls, chosen by tag. The first
 * constructor takes the tag from the caller; the other three fix it by parameter order at 3, 4 and
 * 5. Tags 0 to 2 forward the stored audio and timeMillis to a progress ring, an info bar or a
 * controls row. Tag 3 draws the album bitmap with a modifier made from timeMillis. Tag 4 draws a
 * text line of the audio name and a now-playing suffix, sized from timeMillis and with
 * WidgetUtils.clickToOpenPlayer applied. Every other tag calls renderDetails.
 */
package app.widget6;

import kotlin.jvm.functions.Function2;

import app.widget2.UsageCalls;

import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.layout.SizeModifiersKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.glance.text.TextStyle;

import android.graphics.Bitmap;

import app.albumart.PlayerComposables;
import app.audio.model.Audio;
import app.editor2.PlayerWidgetHelper;
import app.editor2.WidgetUtils;
import app.util.Utils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


// делегат для: ProgressWidgetKt.progressRing (tag = 0), PlayerComposables.playerInfoBar (tag = 1),
// PlayerComposables.playerControlsRow (tag = 2), обложки альбома (tag = 3), строки с названием (tag = 4),
// WidgetRenderer.renderDetails (иначе)
public final class PreviewMultiLambda implements Function2 {

    /**
     * Read by every branch; only tag 3 reads its album bitmap and only tag 4 reads its name.
     */
    public final Audio state;
    public final long timeMillis;
    /**
     * Any value outside 0 to 4, including the 5 set by one constructor, reaches renderDetails.
     */
    public final int tag;


    /**
     * The only way to get tags 0, 1 and 2, or any other tag the caller picks.
     */
    public PreviewMultiLambda(long timeMillis, Audio state, int mode, int tag) {
        this.tag = tag;
        this.timeMillis = timeMillis;
        this.state = state;
    }
    /**
     * The three fixed-tag constructors differ only in parameter order: (long, Audio) gives 3,
     * (Audio, long) gives 4 and (int, long, Audio) gives 5.
     */
    public PreviewMultiLambda(long timeMillis, Audio state) {
        this.tag = 3;
        this.timeMillis = timeMillis;
        this.state = state;
    }

    public PreviewMultiLambda(Audio state, long timeMillis) {
        this.tag = 4;
        this.state = state;
        this.timeMillis = timeMillis;
    }

    public PreviewMultiLambda(int mode, long timeMillis, Audio state) {
        this.tag = 5;
        this.state = state;
        this.timeMillis = timeMillis;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {

        // Cases 0-2 and the fall-through discard the caller's flags and pass updateChangedFlags(1). Cases 3
        // and 4 pass the flags to shouldExecute and otherwise call skipToGroupEnd().
        switch (tag)
        {
            case 0:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Audio audio = state;
                long timeMillis = this.timeMillis;
                // Flags go first and the Composer last, the same order that cases 1 and 2 and the
                // fall-through use.
                ProgressWidgetKt.progressRing(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Audio audio = state;
                long timeMillis = this.timeMillis;
                PlayerComposables.playerInfoBar(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Audio audio = state;
                long timeMillis = this.timeMillis;
                PlayerComposables.playerControlsRow(changed, timeMillis, audio, composer);
                return Unit.INSTANCE;
            }
            case 3:
            {
                // обложка альбома по размеру виджета
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                Composer composerImpl = $composer;
                if (composerImpl.shouldExecute(($changed & 3) != 2, $changed & 1))
                {
                    Audio audio = state;
                    long timeMillis = this.timeMillis;
                    // The image's whole modifier comes from timeMillis through
                    // Utils.sizeToModifier; nothing else sets it.
                    GlanceModifier modifier = Utils.sizeToModifier(timeMillis);
                    Bitmap albumBitmap = audio.getAlbumBitmap();
                    PreviewMultiCalls.image(ImageKt.ImageProvider(albumBitmap), null, modifier, 0, null, composerImpl, 56, 24);
                }
                else
                {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4:
            {
                // строка "название - текст воспроизведения"
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                Composer composerImpl = $composer;
                if (composerImpl.shouldExecute(($changed & 3) != 2, $changed & 1))
                {
                    Audio audio = state;
                    // The suffix is read through the composer on each run of this branch; the name
                    // comes from the captured audio.
                    String nowPlayingText = PlayerWidgetHelper.INSTANCE.nowPlayingText(composerImpl, 0);
                    String name = audio.getName();
                    // For the name "Song" and the suffix "Playing", the line is "Song - Playing".
                    String text = name + " - " + nowPlayingText;

                    long timeMillis = this.timeMillis;
                    // The same long feeds the width and the font size. The text
                    // width is 90% of the width, e.g. 200 -> 180.
                    GlanceModifier modifier = PreviewMultiCalls.width(GlanceModifier.Companion, (UsageCalls.widthOf(timeMillis) * 0.9f));
                    // The width is set first, then full height, then the open-player action, all
                    // on one chain.
                    modifier = SizeModifiersKt.fillMaxHeight(modifier);
                    modifier = WidgetUtils.clickToOpenPlayer(modifier, composerImpl);

                    // Font size is the height / 2.2, e.g. 44 -> 20.
                    float fontSizeF = (UsageCalls.heightOf(timeMillis) / 2.2f);
                    // getSp turns the float into an sp TextUnit, so 20 becomes 20.sp.
                    long fontSize = TextUnitKt.getSp(fontSizeF);
                    long textColor = ColorKt.Color(4294967295L);
                    long strokeColor = ColorKt.Color(4294967295L);
                    // Only the stroke colour goes into the TextStyle; the text colour is passed to
                    // styledText on its own.
                    TextStyle textStyle = PreviewMultiCalls.textStyle(strokeColor, 700);

                    PreviewMultiCalls.styledText(modifier,  true, text,  fontSize, textColor,  3, textStyle, composerImpl, 24624, 0);
                }
                else
                {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }


        // There is no skip check here, so renderDetails runs on every invoke with fixed flags.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Audio audio = state;
        long timeMillis = this.timeMillis;
        PreviewMultiCalls.renderDetails(changed, timeMillis, audio, composer);
        return Unit.INSTANCE;
    }
}
