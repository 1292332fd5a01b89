/*
 * Provides a two-argument composable body whose kind, fixed at construction, selects one way to
 * draw a clock setting. The options are a palette, a MaterialYou widget render with one setting
 * overridden, a background, a sized box with an optional frame, or a dial style preview. Each
 * branch asks the composer whether to run, given the change bitmask, and otherwise skips to the
 * end of its group. Every branch reads the same settings object, and the final field is never
 * replaced.
 */
package app.ui.calendar;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.layout.Alignment;
import androidx.glance.layout.BoxKt;

import app.color.M3AnalogScheme;
import app.util.Utils;
import app.widget.render.DialComposables;
import app.widget7.WidgetContentDefinition;
import app.ui5.LauncherType;
import app.ui5.LauncherTypeKt;

import calendar.widget.WidgetPreviews;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.Palette;

import materialyou.MaterialYouLambda;
import materialyou.MaterialYouWidget;

import kotlin.Unit;

import ui.Surface;

public final class CalendarDetailContent implements Function2 {

    public final int kind;
    public final ClockAnalogM3Data settings;

    /**
     * Kind is stored as given, with no range check. Any value outside 0 to 7 falls through to the
     * default branch.
     */
    public CalendarDetailContent(ClockAnalogM3Data clockAnalogM3Data, int i) {
        this.kind = i;
        this.settings = clockAnalogM3Data;
    }

    /**
     * kind picks what is drawn. obj must be the composer and obj2 an Integer, or the casts throw
     * ClassCastException. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClockAnalogM3Data clockAnalogM3Data = this.settings;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composerImpl = composer;
                // The first argument to shouldExecute is false only when the low two bits of the int are
                // exactly 2. So 2 gives false, while 0, 1 and 3 give true. Every case below uses
                // the same rule.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    PaletteUi.INSTANCE.drawPalette(clockAnalogM3Data, composerImpl, 48);
                } else {
                    // When shouldExecute returns false, skipToGroupEnd keeps what the composer
                    // already holds for this group instead of drawing it again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The shared MaterialYouWidget instance draws the content. Cases 1 and 2
                    // differ only in which modified copy of the settings it is given.
                    WidgetContentDefinition widgetContentDefinition = MaterialYouWidget.Companion.getINSTANCE();
                    ClockAnalogM3Data clockAnalogM3Data2 = this.settings;
                    Palette palette = clockAnalogM3Data2.getPalette();
                    // The palette without its wallpaper, in place of the data's palette. $stable << 3
                    // is the receiver's stability flags.
                    widgetContentDefinition.renderContent(CalendarDetailCalls.withPalette(clockAnalogM3Data2, CalendarDetailCalls.withWallpaper(palette, false)), composerImpl2, MaterialYouWidget.$stable << 3);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                Composer composerImpl3 = composer3;
                if (composerImpl3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    WidgetContentDefinition widgetContentDefinition2 = MaterialYouWidget.Companion.getINSTANCE();
                    ClockAnalogM3Data clockAnalogM3Data3 = this.settings;
                    // Only border is set, to false. Every other field is copied from settings.
                    widgetContentDefinition2.renderContent(CalendarDetailCalls.withBorder(clockAnalogM3Data3, false), composerImpl3, MaterialYouWidget.$stable << 3);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                Composer composerImpl4 = composer4;
                if (composerImpl4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Case 3 passes the unmodified settings straight to drawBackground, without
                    // making a copy.
                    WidgetPreviews.INSTANCE.drawBackground(clockAnalogM3Data, composerImpl4, 48);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // Case 4 computes the run flag into z by the same low-bits rule and then calls
                // shouldExecute.
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl5 = composer5;
                if (composerImpl5.shouldExecute(z, intValue5 & 1)) {
                    // The current size is read from LocalSize and packed into a long. The frame or
                    // box, the modifier and the child lambdas all share this one value.
                    long j2 = CalendarGridBoxes.packed((DpSize) composerImpl5.consume(CompositionLocalsKt.getLocalSize()));
                    // Framed box when a border is enabled outside the selection screen
                    if (composerImpl5.consume(LauncherTypeKt.getLocalLauncherType()) != LauncherType.SELECT && clockAnalogM3Data.getBorder()) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // composer keeps the framed and plain layouts as separate groups when the
                        // condition flips. Here the group is closed before framedBox runs, which
                        // leaves it empty.
                        composerImpl5.startReplaceGroup(-1631387462);
                        composerImpl5.endReplaceGroup();
                        // Both palette reads return the same palette, and m3AnalogScheme2 serves
                        // only as the fallback below.
                        Palette palette2 = clockAnalogM3Data.getPalette();
                        M3AnalogScheme m3AnalogScheme2 = clockAnalogM3Data.getPalette().getScheme();
                        // The scheme's border color is used when it is set. When it is null, the
                        // minute color is used instead. Either color is then combined with the
                        // palette's alpha, converted to float.
                        Integer num = palette2.getScheme().getBorder();
                        // framedBox receives the packed size, that color, 0.15, a centered
                        // alignment and a remembered MaterialYouLambda built with 1 over the same
                        // size and settings.
                        Surface.framedBox(j2, CalendarDetailCalls.colorWithAlpha((float) palette2.getAlpha(), num != null ? num.intValue() : m3AnalogScheme2.getMinute()), 0.15f, null, Alignment.Companion.getCenter(), (Function2) ComposableLambdaKt.rememberComposableLambda(1731192782, true, new MaterialYouLambda(j2, clockAnalogM3Data, 1), composerImpl5, 54), composerImpl5, 196992, 8);
                    } else {
                        composerImpl5.startReplaceGroup(-1629405632);
                        // With no frame, a plain Box sized by the same packed size holds the
                        // MaterialYouLambda built with 0 instead of 1.
                        BoxKt.Box(Utils.sizeToModifier(j2), null, (Function2) ComposableLambdaKt.rememberComposableLambda(2125859919, true, new MaterialYouLambda(j2, clockAnalogM3Data, 0), composerImpl5, 54), composerImpl5, 384, 2);
                        composerImpl5.endReplaceGroup();
                    }
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                Composer composerImpl6 = composer6;
                if (composerImpl6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // Cases 5, 6, 7 and the default all render the dial preview style for the
                    // settings in the same way, so those kinds draw identical output.
                    DialComposables.Companion.getPreview().renderStyle(clockAnalogM3Data, composerImpl6, 48);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                Composer composerImpl7 = composer7;
                if (composerImpl7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    DialComposables.Companion.getPreview().renderStyle(clockAnalogM3Data, composerImpl7, 48);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                Composer composerImpl8 = composer8;
                if (composerImpl8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    DialComposables.Companion.getPreview().renderStyle(clockAnalogM3Data, composerImpl8, 48);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                Composer composerImpl9 = composer9;
                if (composerImpl9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    DialComposables.Companion.getPreview().renderStyle(clockAnalogM3Data, composerImpl9, 48);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
        }
    }
}
