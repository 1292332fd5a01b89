package app.clock;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clock.material3.bean.ClockBgCompanion;
import clock.material3.bean.DarkLight;
import clock.material3.bean.HandStyle;
import clock.material3.bean.HandStyles;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.M3AnalogDialCompanion;
import clock.material3.bean.Palette;
import clock.material3.bean.SchemeColors;

import colorscheme.SchemeColor;

import colorstyle.ColorStyle;

import glance.GlanceActions;

import java.util.ArrayList;

public abstract class ThemeFactory {

    public static final Hc.e_2 hueRange = new Hc.e_2(0, 359, 1);
    public static final ArrayList<ClockBg> filteredThemes;
    public static final DarkLight[] presetColors = new DarkLight[]{
        DarkLight.LIGHT, DarkLight.WHITE, DarkLight.DARK, DarkLight.BLACK
    };

    static {
        ClockBg.Companion.getClass();
        filteredThemes = new ArrayList<ClockBg>();
        int index = 0;
        // 跳过第一个背景
        for (Object item : ClockBgCompanion.backgrounds()) {
            // The post-increment drops only the element at position 0; an empty source leaves
            // filteredThemes empty.
            if (index++ != 0 )
                filteredThemes.add((ClockBg) item);
        }
    }

    public static ClockAnalogM3Data createTheme(final ClockBg theme, final boolean allowRandom, final double alpha) {
        // hueStart, handStyle and dial are drawn before the branch, so both paths use them.
        final int hueStart = qc.f_2.C(hueRange);
        final HandStyle handStyle = (HandStyle) nc.p_2.i1(HandStyles.styles);
        M3AnalogDial.Companion.getClass();
        final M3AnalogDial dial = (M3AnalogDial) nc.p_2.i1(M3AnalogDialCompanion.dials());

        // On this path the palette comes from a random scheme colour, and presetColors is ignored.
        if (GlanceActions.chance(alpha)) {
            final DarkLight mode = DarkLight.UNSET;
            final SchemeColor color = (SchemeColor) nc.p_2.i1(SchemeColors.colors);
            ColorStyle.Companion.getClass();
            // The name is empty and the mode is UNSET; hueStart and 1.0 pass straight through.
            final Palette palette = new Palette("", mode, hueStart, color, 1.0, 32);
            return new ClockAnalogM3Data(palette, handStyle, theme, dial, false, allowRandom, 80);
        }

        // This path uses one of the four DarkLight presets instead of UNSET.
        final Palette palette = GlanceActions.createPalette(hueStart, (DarkLight) nc.n_2.F0(presetColors), 1.0);
        // Both paths pass false and 80 unchanged; only the palette differs.
        return new ClockAnalogM3Data(palette, handStyle, theme, dial, false, allowRandom, 80);
    }
}
