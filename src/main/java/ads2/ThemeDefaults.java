package ads2;

import L0.F_2;
import L0.v_2;

import app.glance.GlanceActions;

import calendar.palette.CalendarPalette;
import calendar.palette.CalendarPaletteColor;
import calendar.palette.PaletteColorPresets;
import calendar.palette.PaletteStyle;
import calendar.palette.SimpleCalendarData;

import calendar.palette2.CalendarSTNColors;
import calendar.stn.CalendarSTNColorsCompanion;
import calendar.palette2.CalendarSTNData;
import calendar.palette2.CalendarStnPalette;
import calendar.palette2.PaletteType;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clock.material3.bean.ClockBgCompanion;
import clock.material3.bean.DarkLight;
import clock.material3.bean.HandStyle;
import clock.material3.bean.HandStyles;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.M3AnalogDialCompanion;

import clockwidget.AnalogDial;
import clockwidget.AnalogDialCompanion;
import clockwidget.AnalogHand;
import clockwidget.AnalogHandCompanion;
import clockwidget.AnalogStn;
import clockwidget.DialColors;

import java.util.ArrayList;
import java.util.List;

import nc.n_2;

import ui.palette.ColorGroup;
import ui.palette.ColorPair;
import ui.palette.ColorPairs;
import ui.palette.MaterialPalettes;

public abstract class ThemeDefaults {
    public static final ArrayList ALL_TYPES;
    public static final DarkLight[] DEFAULT_PRESET;
    public static final Hc.e_2 DEFAULT_RANGE = new Hc.e_2(0, 35, 1);

    static {
        Iterable iterableA = ClockBgCompanion.entries();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : iterableA) {
            int i2 = i + 1;
            // A negative index, reachable only by int overflow, ends in a throw.
            if (i < 0) {
                g6.a_2.g0();
                throw null;
            }
            // The first entry is left out.
            if (i != 0) {
                arrayList.add(obj);
            }
            i = i2;
        }
        ALL_TYPES = arrayList;
        DarkLight[] darkLightArr = new DarkLight[4];
        darkLightArr[0] = DarkLight.LIGHT;
        darkLightArr[1] = DarkLight.WHITE;
        darkLightArr[2] = DarkLight.DARK;
        darkLightArr[3] = DarkLight.BLACK;
        DEFAULT_PRESET = darkLightArr;
        Le.b_2.w(new p8.c_2(16));
    }

    public static final ClockAnalogM3Data createDefaultPreset() {
        Fc.a_2 random = Fc.e_2.A;
        // The drawn value is multiplied by ten, e.g. 12 gives hue 120.
        int hue = qc.f_2.C(DEFAULT_RANGE) * 10;
        // Drawn from ALL_TYPES, which leaves out the first background entry.
        ClockBg clockBg = (ClockBg) nc.p_2.i1(ALL_TYPES);
        HandStyle handStyle = (HandStyle) nc.p_2.i1(HandStyles.all);
        M3AnalogDial m3AnalogDial = (M3AnalogDial) nc.p_2.i1(M3AnalogDialCompanion.entries());
        GlanceActions.chance(2);
        DarkLight darkLight = (DarkLight) n_2.F0(DEFAULT_PRESET);
        return new ClockAnalogM3Data(GlanceActions.clockColors(hue, darkLight, 1.0d), handStyle, clockBg, m3AnalogDial, GlanceActions.chance(2), false, 64);
    }

    public static final CalendarSTNData createDefaultLayout() {
        Fc.a_2 random = Fc.e_2.A;
        int hue = qc.f_2.C(DEFAULT_RANGE) * 10;
        // The same hue and palette type feed both the colors and the palette below.
        int i = ((PaletteType) nc.p_2.i1(PaletteType.values)).value;
        CalendarSTNColors colors = CalendarSTNColorsCompanion.create(i, hue);
        boolean randomFlag = GlanceActions.chance(2);
        CalendarStnPalette calendarStnPalette = new CalendarStnPalette(hue, colors, i);
        AnalogDial analogDial = (AnalogDial) nc.p_2.i1(AnalogDialCompanion.entries());
        AnalogHand analogHand = (AnalogHand) nc.p_2.i1(AnalogHandCompanion.entries());
        int dialColor = F_2.D(v_2.b);
        int bgColor = colors.bgColor;
        return new CalendarSTNData(calendarStnPalette, new AnalogStn(analogDial, analogHand, new DialColors(dialColor, bgColor)), randomFlag, 4);
    }

    public static final SimpleCalendarData createDefaultColors() {
        // Styles with values 2, 5 and 6 are never offered in the fallback.
        PaletteStyle[] excluded = {new PaletteStyle(2), new PaletteStyle(5), new PaletteStyle(6)};
        PaletteStyle[] allStyles = PaletteStyle.values;
        ArrayList styles = new ArrayList();
        // Reads exactly seven entries: fewer throws ArrayIndexOutOfBoundsException, more are
        // ignored.
        for (int i = 0; i < 7; i++) {
            PaletteStyle style = allStyles[i];
            int value = style.value;
            // Membership is tested with a new PaletteStyle built from the value, not the element
            // itself.
            if (!n_2.V(new PaletteStyle(value), excluded)) {
                styles.add(style);
            }
        }
        // Drawn once and shared by every branch below.
        boolean randomFlag = GlanceActions.chance(2);
        // Each branch is tried in turn; the hue-based fallback runs only when all four chances
        // fail.
        if (GlanceActions.chance(4)) {
            List presets = PaletteColorPresets.all;
            Fc.a_2 random = Fc.e_2.A;
            CalendarPaletteColor calendarPaletteColor = (CalendarPaletteColor) nc.p_2.i1(presets);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor, false, "16a5fc0f"));
        }
        if (GlanceActions.chance(4)) {
            ArrayList pairs = ColorPairs.all;
            Fc.a_2 random = Fc.e_2.A;
            ColorPair pair = (ColorPair) nc.p_2.i1(pairs);
            int i = pair.color1;
            int i2 = pair.color2;
            // color1 fills the first and sixth slots; color2 fills the rest.
            CalendarPaletteColor calendarPaletteColor2 = new CalendarPaletteColor(i, i2, i2, i2, i2, i, i2);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor2, false, "16a5fc0f"));
        }
        if (GlanceActions.chance(4)) {
            List groups = MaterialPalettes.palettes;
            Fc.a_2 random = Fc.e_2.A;
            ColorGroup colorGroup = (ColorGroup) nc.p_2.i1(groups);
            int i3 = colorGroup.color1;
            int i5 = colorGroup.color3;
            int i6 = colorGroup.color4;
            int i4 = colorGroup.color2;
            int i7 = colorGroup.color5;
            // Slot order is color1, color2, color5, color3, color4, color1, color4.
            CalendarPaletteColor calendarPaletteColor3 = new CalendarPaletteColor(i3, i4, i7, i5, i6, i3, i6);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor3, false, "16a5fc0f"));
        }
        if (GlanceActions.chance(4)) {
            Integer[] integers = new Integer[4];
            List groups = MaterialPalettes.palettes;
            Fc.a_2 random = Fc.e_2.A;
            ColorGroup colorGroup2 = (ColorGroup) nc.p_2.i1(groups);
            int i8 = colorGroup2.color1;
            integers[0] = colorGroup2.color2;
            integers[1] = colorGroup2.color3;
            integers[2] = colorGroup2.color4;
            integers[3] = colorGroup2.color5;
            // One of color2 to color5 fills every slot except the first and sixth, which take
            // color1.
            int iIntValue = ((Number) n_2.F0(integers)).intValue();
            CalendarPaletteColor calendarPaletteColor4 = new CalendarPaletteColor(i8, iIntValue, iIntValue, iIntValue, iIntValue, i8, iIntValue);
            return new SimpleCalendarData(randomFlag, new CalendarPalette(0, 1.0d, -1, calendarPaletteColor4, false, "16a5fc0f"));
        }
        Fc.a_2 random = Fc.e_2.A;
        // Fallback: a hue from the range and a style from the filtered list.
        int hue = qc.f_2.C(DEFAULT_RANGE) * 10;
        int styleValue = ((PaletteStyle) nc.p_2.i1(styles)).value;
        return new SimpleCalendarData(randomFlag, android.support.v4.media.session.b_2.x(1.0d, hue, styleValue, "ac9f5597"));
    }
}
