/*
 * Composable lambda taking a composer and change flags, with three bodies chosen by kind that
 * together build a framed screen icon. Kind 0 calls WidgetScreens.ScreenMenu with the stored
 * index, value and media. Kind 1 draws a centred Box whose background icon is chosen from
 * IconResources using value as a colour; its content is a remembered kind-2 instance built from
 * the same value, index and media. Kind 2 provides a scaled size and renders the screen content
 * for index and media. Kinds 1 and 2 skip their body when the composer reports nothing to execute.
 */
package app.media.controls;

import kotlin.jvm.functions.Function2;

import app.icons.IconResources;
import app.media.widget.WidgetMedia;
import app.ui.compose2.WidgetScreens;
import app.util.Utils;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.glance.GlanceModifier;

import android.content.Context;
import android.graphics.drawable.Icon;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WidgetIconLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Has two uses: as a size for sizeToModifier and WidgetScreens.scaled, and, through
     * ColorUtils.toArgb, as the colour that selects the icon resource.
     */
    public final long value;
    public final int index;
    public final WidgetMedia media;

    public WidgetIconLambda(long value, int index, WidgetMedia media, int kind) {
        this.kind = kind;
        this.value = value;
        this.index = index;
        this.media = media;
    }

    /**
     * The last argument is ignored and kind is always 0. Note the argument order differs from the
     * other constructor: media comes before index.
     */
    public WidgetIconLambda(long value, WidgetMedia media, int index, int ignored) {
        this.kind = 0;
        this.value = value;
        this.media = media;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming change flags are unboxed but not used. A fixed value goes through
                // updateChangedFlags for the ScreenMenu call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WidgetScreens.ScreenMenu(this.index, changed, this.value, this.media, composer);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // shouldExecute gets the low flag bit and whether the low two bits differ from 2. When it
                // returns false, the body is skipped and skipToGroupEnd() is called.
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(active, skipBit)) {
                    long value = this.value;
                    GlanceModifier modifier = Utils.sizeToModifier(value);
                    // The Context is read from Glance's LocalContext. The drawable id comes from
                    // IconResources.resourceFor with 0.04f and the ARGB form of value.
                    Icon icon = Icon.createWithResource((Context) composerImpl.consume(androidx.glance.CompositionLocalsKt.getLocalContext()), IconResources.resourceFor(0.04f, ColorUtils.toArgb(value)));
                    icon.setTint(-16777216);
                    // Creating the inner kind-2 lambda through rememberComposableLambda with a
                    // fixed key keeps it stable across recompositions instead of rebuilding it
                    // each time.
                    androidx.glance.layout.BoxKt.Box(WidgetScreens.background(modifier, icon), androidx.glance.layout.Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(1022714040, true, new WidgetIconLambda(value, this.index, this.media, 2), composerImpl, 0), composerImpl, 384, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Same skip rule as kind 1: the body runs only when shouldExecute accepts the low
                // flag bit and the check that the low two bits are not 2.
                boolean active = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(active, skipBit)) {
                    // The size scaled from value by 0.94 and 0.92 is provided through LocalSize
                    // while the nested screen content (ScreenLambda kind 22) runs.
                    CompositionLocalKt.CompositionLocalProvider(WidgetScreens.provideSize(WidgetScreens.scaled(0.94f, 0.92f, this.value)), (Function2) ComposableLambdaKt.rememberComposableLambda(2081944952, true, WidgetScreens.screenContent(this.index, this.media), composerImpl, 0), composerImpl, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
