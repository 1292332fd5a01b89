/*
 * Three-argument composable lambda that draws either a widget badge or a background at a given
 * size. It receives a size, a composer and a changed mask. It records whether the size changed and
 * skips when no input changed. Otherwise it calls WidgetScreens.Badge for any mode other than 0,
 * or WidgetScreens.Background for mode 0, which also gets whether the item is playing.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function3;

import app.media.widget.WidgetMedia;

import ipod.Ipod;

import kotlin.Unit;

import androidx.compose.runtime.Composer;


public final class ContentLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public final Ipod config;
    public final WidgetMedia item;

    public ContentLambda(final Ipod config, final WidgetMedia item, final int mode) {
        this.mode = mode;
        this.config = config;
        this.item = item;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int n = this.mode;
        // The first argument is reduced to a packed long so composer.changed can compare it by
        // value.
        final long dpSize = WidgetScreens.packed(o);
        final Composer composer = (Composer)o2;
        final int intValue = (int)o3;
        switch (n) {
            default: {
                int n2 = intValue;
                // Mask 0x6 is zero when the caller left the size's state unknown; composer.changed
                // then sets 4 if it changed or 2 if not, so intValue 0 with an unchanged size
                // gives n2 = 2.
                if ((intValue & 0x6) == 0x0) {
                    n2 |= composer.changed(dpSize) ? 4 : 2;
                }
                // With n2 = 2, n2 & 0x13 is 2, not 0x12, so shouldExecute gets true and the badge
                // is drawn.
                if (!composer.shouldExecute((n2 & 0x13) != 0x12, n2 & 0x1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The shift moves bits 1..3 of n2 to bits 4..6; n2 = 4 gives 0x20.
                WidgetScreens.Badge(this.config.getScreenStyle(), n2 << 3 & 0x70, dpSize, this.item, composer);
                return Unit.INSTANCE;
            }
            case 0: {
                int n3 = intValue;
                if ((intValue & 0x6) == 0x0) {
                    n3 |= composer.changed(dpSize) ? 4 : 2;
                }
                if (!composer.shouldExecute((n3 & 0x13) != 0x12, n3 & 0x1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                final int screenStyle = this.config.getScreenStyle();
                final WidgetMedia item = this.item;
                // A null item counts as not playing.
                final boolean b = item != null && WidgetScreens.isPlaying(item.getMediaController());
                WidgetScreens.Background(screenStyle, n3 & 0xE, dpSize, composer, b);
                return Unit.INSTANCE;
            }
        }
    }
}
