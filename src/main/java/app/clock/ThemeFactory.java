/*
 * Produces randomized analog clock themes. Static setup keeps every ClockBg from LAZY_GROUPS
 * except the first. createTheme draws a random hue, hand style and dial. It then builds a
 * scheme-based palette when GlanceActions.chance(alpha) holds, or a palette from a preset light or
 * dark mode otherwise.
 */
package app.clock;

import clock.material3.bean.ClockAnalogM3Data;
import clock.material3.bean.ClockBg;
import clock.material3.bean.DarkLight;
import clock.material3.bean.HandStyle;
import clock.material3.bean.IconCatalog;
import clock.material3.bean.M3AnalogDial;
import clock.material3.bean.M3AnalogDialCompanion;
import clock.material3.bean.Palette;
import clock.material3.bean.SchemeColors;

import app.clock.model.PaletteMode;
import app.color.M3AnalogScheme;

import e4.GlanceActions;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;

public abstract class ThemeFactory {

    public static final IntRange hueRange = new IntRange(0, 359);
    public static final ArrayList<ClockBg> filteredThemes;
    public static final DarkLight[] presetColors = new DarkLight[]{
        DarkLight.LIGHT, DarkLight.WHITE, DarkLight.DARK, DarkLight.BLACK
    };

    static {
        ClockBg.Companion.getClass();
        filteredThemes = new ArrayList<ClockBg>();
        int index = 0;
        // 跳过第一个背景
        for (Object item : ClockBg.LAZY_GROUPS.getValue()) {
            // The comparison uses index before it increments, so only position 0 is dropped; with
            // four groups, three are kept.
            if (index++ != 0 )
                filteredThemes.add((ClockBg) item);
        }
    }

    /**
     * theme and allowRandom pass straight into the result; alpha only steers which palette path is
     * taken.
     */
    public static ClockAnalogM3Data createTheme(final ClockBg theme, final boolean allowRandom, final double alpha) {
        // Drawn before the branch so both palette paths use the same hue from 0..359.
        final int hueStart = RangesKt.random(hueRange, Random.Default);
        final HandStyle handStyle = (HandStyle) CollectionsKt.random(IconCatalog.keys, Random.Default);
        M3AnalogDial.Companion.getClass();
        final M3AnalogDial dial = (M3AnalogDial) CollectionsKt.random(M3AnalogDialCompanion.all(), Random.Default);

        if (GlanceActions.chance(alpha)) {
            final DarkLight mode = DarkLight.UNSET;
            // The scheme path fixes DarkLight.UNSET and takes its colours from a random
            // SchemeColors entry.
            final M3AnalogScheme color = CollectionsKt.random(SchemeColors.colors, Random.Default);
            final Palette palette = new Palette("", mode, hueStart, color, 1.0, false, new PaletteMode("ac9f5597"));
            return new ClockAnalogM3Data(palette, handStyle, theme, dial, false, allowRandom, null);
        }

        // The preset path picks one of the four presetColors and uses the same hue and a factor of
        // 1.0.
        final Palette palette = Palette.create(hueStart, (DarkLight) ArraysKt.random(presetColors, Random.Default), 1.0);
        // Both paths pass flip false and border allowRandom; only the palette differs.
        return new ClockAnalogM3Data(palette, handStyle, theme, dial, false, allowRandom, null);
    }
}
