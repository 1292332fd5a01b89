/*
 * Builds a one-item starter list of ValvaRexData with randomly chosen colours. A coin flip picks
 * the palette source. One source is a random preset ColorPair. The other is a random scheme string
 * with a random hue. In both cases the index is drawn from defaultIndices, and the dynamic-colour
 * flag is shared by every call.
 */
package app.clock;

import app.data.TwoTonePalette;

import valvarex.bean.ValvaRexData;

import app.worldclock.WorldClockCity;

import e4.GlanceActions;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ui.palette.ColorPair;
import ui.palette.ColorPairs;

import java.util.ArrayList;
import java.util.List;

public abstract class DefaultSwatches {

    // 随机取值范围 0..359
    public static final IntRange hueRange = new IntRange(0, 359);
    /**
     * Index 2 appears twice, so a random pick gives 2 with odds 2 in 3 and 0 with odds 1 in 3.
     */
    public static final Integer[] defaultIndices = new Integer[]{0, 2, 2};
    /**
     * Evaluated once at class load, so every item built in the process gets the same value.
     */
    public static final boolean useDynamicColors = GlanceActions.oneIn(2);
    public static final List<String> presets;
    static {
        // the schemes' values (TwoTonePaletteScheme is a value class, which Java holds as its string)
        presets = CollectionsKt.listOf("cf46631c", "dc4a738f", "20de685d");
    }

    public static ArrayList<ValvaRexData> buildDefaultItems() {
        final ArrayList<ValvaRexData> items = new ArrayList<ValvaRexData>(1);

        if (GlanceActions.oneIn(2)) {
            // 随机取一组颜色对
            final ColorPair pair = CollectionsKt.random(ColorPairs.presets, Random.Default);
            // The pair's colours are passed second first, reversing the pair's order.
            final TwoTonePalette palette = TwoTonePalette.Companion.fromColors(
                CollectionsKt.listOf(pair.second, pair.first));
            items.add(new ValvaRexData(ArraysKt.random(defaultIndices, Random.Default), palette, useDynamicColors, false, true, WorldClockCity.EMPTY));
        } else {
            final int fixedIndex = RangesKt.random(hueRange, Random.Default);
            // The hue comes from 0..359 inclusive, so it can be 359 but never 360.
            final TwoTonePalette palette = TwoTonePalette.Companion.fromScheme(CollectionsKt.random(presets, Random.Default), fixedIndex, 2);
            items.add(new ValvaRexData(ArraysKt.random(defaultIndices, Random.Default), palette, useDynamicColors, false, true, WorldClockCity.EMPTY));
        }

        return items;
    }
}
