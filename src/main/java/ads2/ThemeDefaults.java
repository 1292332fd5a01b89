/*
 * Produces randomized default settings for three widget kinds: analog clock data, calendar STN
 * data and simple calendar data. The static block fills the background list and the four-entry
 * light-level preset before any factory runs. Each factory draws hues, styles and colors from
 * Random.Default or GlanceActions.oneIn, and hues come from DEFAULT_RANGE times ten. Every call
 * builds a new object, and nothing is kept between calls.
 */
package ads2;

import android.graphics.Color;

import app.calendar.ValueClasses;

import e4.GlanceActions;

import calendar.palette.CalendarPalette;
import calendar.palette.CalendarPaletteColor;
import calendar.palette.PaletteColorPresets;
import calendar.palette.CalendarPaletteFactoryKt;
import calendar.palette.PaletteStyle;
import calendar.palette.SimpleCalendarData;

import calendar.palette2.CalendarSTNColors;
import calendar.stn.CalendarSTNColorsCompanion;
import calendar.palette2.CalendarSTNData;
import calendar.palette2.CalendarSTNPalette;
import calendar.palette2.PaletteType;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clock.material3.bean.DarkLight;
import clock.material3.bean.HandStyle;
import clock.material3.bean.HandStylesKt;
import clock.material3.bean.Palette;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.M3AnalogDialCompanion;

import clockwidget.Ana;
import clockwidget.AnalogHand;
import clockwidget.AnalogStn;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import presets.FiveColorPalette;
import presets.FiveColorPalettes;
import ui.palette.ColorPair;
import ui.palette.ColorPairs;

public abstract class ThemeDefaults {
    public static final ArrayList ALL_TYPES;
    public static final DarkLight[] DEFAULT_PRESET;
    /**
     * The range 0..35 is inclusive, so multiplying by ten gives hues from 0 to 350 in steps of 10.
     * A pick of 17, for example, yields 170.
     */
    public static final IntRange DEFAULT_RANGE = new IntRange(0, 35);

    static {
        Iterable iterableA = ClockBg.LAZY_GROUPS.getValue();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Counts entries while ALL_TYPES is built. The negative-index check throws if the counter
        // wraps past Integer.MAX_VALUE.
        for (Object obj : iterableA) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The first entry is left out.
            if (i != 0) {
                arrayList.add(obj);
            }
            i = i2;
        }
        // If LAZY_GROUPS has a single entry, ALL_TYPES ends up empty, and Kotlin's random then
        // throws NoSuchElementException in createDefaultPreset.
        ALL_TYPES = arrayList;
        DarkLight[] darkLightArr = new DarkLight[4];
        darkLightArr[0] = DarkLight.LIGHT;
        darkLightArr[1] = DarkLight.WHITE;
        darkLightArr[2] = DarkLight.DARK;
        darkLightArr[3] = DarkLight.BLACK;
        DEFAULT_PRESET = darkLightArr;
        // Le.b_2.w(new p8.c_2(16)): a lazy of app/widget13 ProviderFactory kind 16 (out of the build) that nothing reads
    }

    public static final ClockAnalogM3Data createDefaultPreset() {
        Random random = Random.Default;
        int hue = RangesKt.random(DEFAULT_RANGE, random) * 10;
        ClockBg clockBg = (ClockBg) CollectionsKt.random(ALL_TYPES, random);
        HandStyle handStyle = (HandStyle) CollectionsKt.random(HandStylesKt.getHandStyles(), random);
        M3AnalogDial m3AnalogDial = (M3AnalogDial) CollectionsKt.random(M3AnalogDialCompanion.all(), random);
        GlanceActions.oneIn(2);
        DarkLight darkLight = (DarkLight) ArraysKt.random(DEFAULT_PRESET, random);
        // The light level is one of the four DEFAULT_PRESET entries, and the palette uses the
        // picked hue with factor 1.0. The fifth argument is a fresh GlanceActions.oneIn(2) result.
        return new ClockAnalogM3Data(Palette.create(hue, darkLight, 1.0d), handStyle, clockBg, m3AnalogDial, GlanceActions.oneIn(2), false, null);
    }

    public static final CalendarSTNData createDefaultLayout() {
        Random random = Random.Default;
        int hue = RangesKt.random(DEFAULT_RANGE, random) * 10;
        // The palette type value is drawn once and reused for both the STN colors and the STN
        // palette, so the two stay consistent.
        int i = ((PaletteType) CollectionsKt.random(PaletteType.Companion.getValues(), random)).getValue();
        CalendarSTNColors colors = CalendarSTNColorsCompanion.create(i, hue);
        boolean randomFlag = GlanceActions.oneIn(2);
        CalendarSTNPalette calendarStnPalette = ThemeDefaultsCalls.stnPalette(hue, colors, i);
        Ana analogDial = (Ana) CollectionsKt.random(Ana.Companion.getLazySerializer().getValue(), random);
        AnalogHand analogHand = (AnalogHand) CollectionsKt.random(AnalogHand.Companion.getLazySerializer().getValue(), random);
        // The dial color is always Color.BLACK, while the background comes from the generated STN
        // colors.
        int dialColor = Color.BLACK;
        int bgColor = colors.getBgColor();
        return new CalendarSTNData(calendarStnPalette, new AnalogStn(analogDial, analogHand, new clockwidget.Palette(dialColor, bgColor), 0), true, randomFlag);
    }

    public static final SimpleCalendarData createDefaultColors() {
        Object[] excluded = {ValueClasses.paletteStyleOf(2), ValueClasses.paletteStyleOf(5), ValueClasses.paletteStyleOf(6)};
        PaletteStyle[] allStyles = PaletteStyle.Companion.getValues();
        ArrayList styles = new ArrayList();
        // Reads exactly the first seven PaletteStyle values, so getValues() must hold at least
        // seven entries. Styles whose value maps to the same paletteStyleOf as 2, 5 or 6 are
        // dropped, and the rest are used only by the final fallback.
        for (int i = 0; i < 7; i++) {
            PaletteStyle style = allStyles[i];
            int value = style.getValue();
            if (!ArraysKt.contains(excluded, ValueClasses.paletteStyleOf(value))) {
                styles.add(style);
            }
        }
        // One flag is drawn before the branches and shared by whichever SimpleCalendarData is
        // returned.
        boolean randomFlag = GlanceActions.oneIn(2);
        // Four oneIn(4) checks run in order and the first true one returns. A later check runs
        // only if every earlier one was false.
        if (GlanceActions.oneIn(4)) {
            List presets = PaletteColorPresets.all;
            Random random = Random.Default;
            CalendarPaletteColor calendarPaletteColor = (CalendarPaletteColor) CollectionsKt.random(presets, random);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor, false, "16a5fc0f"));
        }
        if (GlanceActions.oneIn(4)) {
            List pairs = ColorPairs.presets;
            Random random = Random.Default;
            ColorPair pair = (ColorPair) CollectionsKt.random(pairs, random);
            int i = pair.first;
            int i2 = pair.second;
            // The pair fills the seven slots as first, second, second, second, second, first,
            // second.
            CalendarPaletteColor calendarPaletteColor2 = new CalendarPaletteColor(i, i2, i2, i2, i2, i, i2);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor2, false, "16a5fc0f"));
        }
        if (GlanceActions.oneIn(4)) {
            List groups = FiveColorPalettes.presets;
            Random random = Random.Default;
            FiveColorPalette colorGroup = (FiveColorPalette) CollectionsKt.random(groups, random);
            int i3 = colorGroup.color1;
            int i5 = colorGroup.color3;
            int i6 = colorGroup.color4;
            int i4 = colorGroup.color2;
            int i7 = colorGroup.color5;
            // The slots take color1, color2, color5, color3, color4, color1, color4 in that order.
            CalendarPaletteColor calendarPaletteColor3 = new CalendarPaletteColor(i3, i4, i7, i5, i6, i3, i6);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor3, false, "16a5fc0f"));
        }
        if (GlanceActions.oneIn(4)) {
            Integer[] integers = new Integer[4];
            List groups = FiveColorPalettes.presets;
            Random random = Random.Default;
            FiveColorPalette colorGroup2 = (FiveColorPalette) CollectionsKt.random(groups, random);
            int i8 = colorGroup2.color1;
            integers[0] = colorGroup2.color2;
            integers[1] = colorGroup2.color3;
            integers[2] = colorGroup2.color4;
            integers[3] = colorGroup2.color5;
            // color1 fills the first and sixth slots, and one color picked from color2 to color5
            // fills the other five.
            int iIntValue = ((Number) ArraysKt.random(integers, random)).intValue();
            CalendarPaletteColor calendarPaletteColor4 = new CalendarPaletteColor(i8, iIntValue, iIntValue, iIntValue, iIntValue, i8, iIntValue);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor4, false, "16a5fc0f"));
        }
        // Fallback when no check passed: a hue from DEFAULT_RANGE and a style from the filtered
        // list go to calendarPalette with factor 1.0.
        Random random = Random.Default;
        int hue = RangesKt.random(DEFAULT_RANGE, random) * 10;
        int styleValue = ((PaletteStyle) CollectionsKt.random(styles, random)).getValue();
        return new SimpleCalendarData(randomFlag, CalendarPaletteFactoryKt.calendarPalette(1.0d, hue, styleValue, "ac9f5597"));
    }
}
