/*
 * A composable lambda for a Glance widget. It inflates the now_playing_widget RemoteViews layout
 * and sets the given bitmap on its widgetImage view while the audio item reports isPlaying,
 * clearing that view otherwise. It then embeds the views with the modifier returned by
 * WidgetUtils.clickToOpenPlayer. Both kind values run identical bodies, so kind does not change
 * the output.
 */
package app.ui.artwork;

import kotlin.jvm.functions.Function2;

import androidx.glance.GlanceModifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.glance.appwidget.AndroidRemoteViewsKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import com.garrerex.R;

import app.audio.model.Audio;

import app.editor2.WidgetUtils;

public final class BitmapImageContent implements Function2 {
    public final int kind;
    public final Context context;
    /**
     * This field is read each time the lambda executes, so isPlaying is checked when the lambda
     * runs, not when the object is built.
     */
    public final Audio widgetState;
    public final Bitmap bitmap;

    public BitmapImageContent(Context context, Audio audioItem, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.context = context;
        this.widgetState = audioItem;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer2 = composer;
                // In Compose's changed-flag encoding, low bits equal to 2 mark the call as
                // unchanged. That lets shouldExecute decline, and the else branch then skips the
                // group and keeps the earlier output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A new RemoteViews is built on every execution, so no image state carries
                    // over from an earlier pass.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.now_playing_widget);
                    if (widgetState.isPlaying) {
                        remoteViews.setImageViewBitmap(R.id.widgetImage, bitmap);
                    } else {
                        // Passing null removes any bitmap set earlier, which leaves the view empty
                        // while playback is stopped.
                        remoteViews.setImageViewBitmap(R.id.widgetImage, null);
                    }
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, WidgetUtils.clickToOpenPlayer(GlanceModifier.Companion, composer2), composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composer3 = composer;
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.now_playing_widget);
                    if (widgetState.isPlaying) {
                        remoteViews2.setImageViewBitmap(R.id.widgetImage, bitmap);
                    } else {
                        remoteViews2.setImageViewBitmap(R.id.widgetImage, null);
                    }
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews2, WidgetUtils.clickToOpenPlayer(GlanceModifier.Companion, composer3), composer3, 0, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
