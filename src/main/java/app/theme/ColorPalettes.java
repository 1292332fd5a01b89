/*
 * Holds a fixed list of twelve M303ScreenPalette presets, built once when the class is first
 * loaded. ScreenContent shows this list as the selectable palette row and passes it the current
 * palette alongside.
 */
package app.theme;

import java.util.ArrayList;

public abstract class ColorPalettes {
    /**
     * Raw ArrayList of M303ScreenPalette. It is a public mutable list, so any change made through
     * it is seen by every later reader.
     */
    public static final ArrayList colorPalettes;

    static {
        // Each long literal is narrowed by an int cast, which keeps its low 32 bits, so values
        // above Integer.MAX_VALUE become negative ints.
        colorPalettes = kotlin.collections.CollectionsKt.arrayListOf(new M303ScreenPalette[]{new M303ScreenPalette((int) 4284054986L, (int) 4289982461L, (int) 4291404105L, (int) 4294042515L), new M303ScreenPalette((int) 4294967295L, (int) 4278190080L, (int) 4281348144L, (int) 4294967295L), new M303ScreenPalette((int) 4292536063L, (int) 4278200182L, (int) 4292536063L, (int) 4278200182L), new M303ScreenPalette((int) 4290098874L, (int) 4278190080L, (int) 4290098874L, (int) 4278190080L), new M303ScreenPalette((int) 4290759070L, (int) 4278190080L, (int) 4290759070L, (int) 4278190080L), new M303ScreenPalette((int) 4290314195L, (int) 4278190080L, (int) 4290314195L, (int) 4278190080L), new M303ScreenPalette((int) 4294967295L, (int) 4278190080L, (int) 4294967295L, (int) 4278190080L), new M303ScreenPalette((int) 4278190080L, (int) 4293084485L, (int) 4278190080L, (int) 4293084485L), new M303ScreenPalette((int) 4278190080L, (int) 4294953984L, (int) 4278190080L, (int) 4294953984L), new M303ScreenPalette((int) 4278190080L, (int) 4288077723L, (int) 4278190080L, (int) 4288077723L), new M303ScreenPalette((int) 4278190080L, (int) 4284084558L, (int) 4278190080L, (int) 4294957153L), new M303ScreenPalette((int) 4278190080L, (int) 4288386783L, (int) 4278190080L, (int) 4288077723L)});
    }
}
