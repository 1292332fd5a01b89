package app.clock;

import app.data.TwoTonePalette;
import app.data.TwoTonePaletteCompanion;
import app.data.TwoTonePaletteScheme;

import valvarex.bean.ValvaRexData;

import glance.GlanceActions;

import nc.n_2;
import nc.p_2;

import ui.palette.ColorPair;
import ui.palette.ColorPairs;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultSwatches {

    // 随机取值范围 0..359
    public static final Hc.e_2 hueRange = new Hc.e_2(0, 359, 1);
    /**
     * 2 is listed twice, so any uniform pick gets it twice as often as 0.
     */
    public static final Integer[] defaultIndices = new Integer[]{0, 2, 2};
    /**
     * Evaluated once at class load, so every item built in this process shares the same value.
     */
    public static final boolean useDynamicColors = GlanceActions.oneIn(2);
    public static final List<TwoTonePaletteScheme> presets;
    static {
        TwoTonePaletteScheme.Companion.getClass();
        presets = g6.a_2.H(
            new TwoTonePaletteScheme[]{new TwoTonePaletteScheme("cf46631c"), new TwoTonePaletteScheme("dc4a738f"), new TwoTonePaletteScheme("20de685d")});
    }

    public static ArrayList<ValvaRexData> buildDefaultItems() {
        // Capacity 1, because exactly one item is added on either path.
        final ArrayList<ValvaRexData> items = new ArrayList<ValvaRexData>(1);

        if (GlanceActions.oneIn(2)) {
            // 随机取一组颜色对
            final ColorPair pair = (ColorPair) p_2.i1(ColorPairs.presets);
            final TwoTonePalette palette = TwoTonePaletteCompanion.fromColors(
                g6.a_2.H(new Integer[]{pair.second, pair.first}));
            items.add(new ValvaRexData(((Number) n_2.F0(defaultIndices)).intValue(), palette, useDynamicColors, false, false, null, 48));
        } else {
            // fixedIndex is drawn from hueRange, so it lies in 0..359.
            final int fixedIndex = qc.f_2.C(hueRange);
            final TwoTonePalette palette = TwoTonePaletteCompanion.fromScheme(((TwoTonePaletteScheme) p_2.i1(presets)).value, fixedIndex, 2);
            items.add(new ValvaRexData(((Number) n_2.F0(defaultIndices)).intValue(), palette, useDynamicColors, false, false, null, 48));
        }

        return items;
    }
}
