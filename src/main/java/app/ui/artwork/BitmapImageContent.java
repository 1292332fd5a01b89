package app.ui.artwork;

import Bc.Function2;

import I2.v_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.glance.appwidget.AndroidRemoteViewsKt;

import mc.Unit;

import p0.Composer;
import p0.q_2;

import app.audio.model.AudioItem;

import app.editor2.WidgetUtils;

/**
 * Both kind branches have the same body. Each pass builds a fresh RemoteViews from
 * now_playing_widget and sets the image explicitly in both states.
 */
public final class BitmapImageContent implements Function2 {
    public final int kind;
    public final Context context;
    public final AudioItem widgetState;
    public final Bitmap bitmap;

    public BitmapImageContent(Context context, AudioItem audioItem, Bitmap bitmap, int kind) {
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
                q_2 composer2 = (q_2) composer;
                // The body runs only when P returns true. The second argument is false only when
                // the low two bits of the flags are binary 10.
                if (composer2.P(intValue & 1, (intValue & 3) != 2)) {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.now_playing_widget);
                    // The bitmap is shown only while the item is playing. Otherwise null is set,
                    // so a paused item shows no artwork even when a bitmap was supplied.
                    if (widgetState.isPlaying) {
                        remoteViews.setImageViewBitmap(R.id.widgetImage, bitmap);
                    } else {
                        remoteViews.setImageViewBitmap(R.id.widgetImage, null);
                    }
                    // The open-player click action is attached around the embedded RemoteViews,
                    // not inside the layout itself.
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews, WidgetUtils.clickToOpenPlayer(v_2.a, composer2), composer2, 0, 0);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                q_2 composer3 = (q_2) composer;
                if (composer3.P(intValue2 & 1, (intValue2 & 3) != 2)) {
                    RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.now_playing_widget);
                    if (widgetState.isPlaying) {
                        remoteViews2.setImageViewBitmap(R.id.widgetImage, bitmap);
                    } else {
                        remoteViews2.setImageViewBitmap(R.id.widgetImage, null);
                    }
                    AndroidRemoteViewsKt.AndroidRemoteViews(remoteViews2, WidgetUtils.clickToOpenPlayer(v_2.a, composer3), composer3, 0, 0);
                } else {
                    composer3.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
