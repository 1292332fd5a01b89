package app.theme;

import L0.ColorKt;

import java.util.ArrayList;

/**
 * Twelve palettes of four colors each, passed by ScreenContent as the palette options. Every user
 * shares this one list instance.
 */
public abstract class ColorPalettes {
    public static final ArrayList colorPalettes;

    static {
        colorPalettes = g6.a_2.h(new ScreenPalette[]{new ScreenPalette(ColorKt.D(ColorKt.e(4284054986L)), ColorKt.D(ColorKt.e(4289982461L)), ColorKt.D(ColorKt.e(4291404105L)), ColorKt.D(ColorKt.e(4294042515L))), new ScreenPalette(ColorKt.D(ColorKt.e(4294967295L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4281348144L)), ColorKt.D(ColorKt.e(4294967295L))), new ScreenPalette(ColorKt.D(ColorKt.e(4292536063L)), ColorKt.D(ColorKt.e(4278200182L)), ColorKt.D(ColorKt.e(4292536063L)), ColorKt.D(ColorKt.e(4278200182L))), new ScreenPalette(ColorKt.D(ColorKt.e(4290098874L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4290098874L)), ColorKt.D(ColorKt.e(4278190080L))), new ScreenPalette(ColorKt.D(ColorKt.e(4290759070L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4290759070L)), ColorKt.D(ColorKt.e(4278190080L))), new ScreenPalette(ColorKt.D(ColorKt.e(4290314195L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4290314195L)), ColorKt.D(ColorKt.e(4278190080L))), new ScreenPalette(ColorKt.D(ColorKt.e(4294967295L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4294967295L)), ColorKt.D(ColorKt.e(4278190080L))), new ScreenPalette(ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4293084485L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4293084485L))), new ScreenPalette(ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4294953984L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4294953984L))), new ScreenPalette(ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4288077723L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4288077723L))), new ScreenPalette(ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4284084558L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4294957153L))), new ScreenPalette(ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4288386783L)), ColorKt.D(ColorKt.e(4278190080L)), ColorKt.D(ColorKt.e(4288077723L)))});
    }
}
