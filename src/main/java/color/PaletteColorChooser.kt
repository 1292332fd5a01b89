/*
 * Chooses a background colour and a matching foreground colour for a bitmap, using two Palette
 * passes. The instance chooseBestColor first scales the bitmap to about 22500 pixels. It then
 * takes the dominant swatch of one region as the background, or a less extreme swatch when the
 * dominant one is near black or white, and stores that swatch's HSL in source. A second pass over
 * another region runs with a filter built from source, when set, plus target's filter. The
 * companion chooseBestColor ranks that pass's target swatches into the foreground, so the first
 * pass must finish before the second reads source.
 */
package color

import android.graphics.Bitmap
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import java.util.Collections

/**
 * Picks a palette background colour and a readable foreground from a bitmap (the player previews' colours).
 * Moved from profileinstaller.ServiceHelper, which stays out (a merged copy of gms, UMP, profileinstaller
 * and Retrofit); target is the filter that keeps swatches of extreme lightness out of the second pass.
 */
class PaletteColorChooser {
    /**
     * HSL array of the background swatch kept by the first pass, or null when none is kept; the
     * second pass turns it into a filter.
     */
    var source: Any? = null
    /**
     * Must hold an HslFilter when chooseBestColor runs, since the second pass casts it and would
     * throw otherwise.
     */
    var target: Any? = HslFilter(this, 1)

    companion object {
        // True only above 0.2% of a 22500-pixel area, that is 46 pixels or more: population 45
        // gives exactly 0.002, which fails the strict test. Null counts as unpopulated.
        fun isPopulated(swatch: Palette.Swatch?): Boolean {
            if (swatch != null) {
                return swatch.population / 22500.0f > 0.002f
            }
            return false
        }

        fun isLightnessExtreme(hsl: FloatArray): Boolean {
            // Index 2 of Palette's HSL array is lightness in 0..1; 0.08 and 0.9 themselves count
            // as extreme.
            val lightness = hsl[2]
            return (lightness <= 0.08f || lightness >= 0.9f)
        }

        // Picks the most suitable swatch color, falling back to the dominant swatch and then to defaultColor.
        fun chooseBestColor(
            primary: Palette.Swatch?,
            secondary: Palette.Swatch?,
            fallback: Palette.Swatch?,
            alternate: Palette.Swatch?,
            dominant: Palette.Swatch?,
            defaultColor: Int,
        ): Int {
            // Between primary and secondary: with both populated the more populous wins and a tie
            // keeps primary; with one populated, that one wins; with neither, null.
            var chosen: Palette.Swatch? = primary
            if (isPopulated(chosen) && isPopulated(secondary)) {
                val population = chosen!!.population.toFloat()
                if (population / secondary!!.population < 1.0f) {
                    chosen = secondary
                }
            } else if (!isPopulated(chosen)) {
                chosen = if (!isPopulated(secondary)) null else secondary
            }
            // Only when that gives null, alternate beats fallback if its saturation weighted by
            // the population ratio exceeds fallback's saturation. For example, 0.4 at 200 pixels
            // against 0.6 at 100 gives 0.4×2=0.8 > 0.6, so alternate wins. A lone populated one
            // wins, and neither gives null.
            var candidate: Palette.Swatch? = fallback
            if (chosen == null) {
                if (isPopulated(alternate) && isPopulated(candidate)) {
                    val population = alternate!!.population.toFloat()
                    val ratio = population / candidate!!.population
                    if (alternate.hsl[1] * ratio > candidate.hsl[1]) {
                        candidate = alternate
                    }
                } else if (!isPopulated(alternate)) {
                    if (!isPopulated(candidate)) {
                        candidate = null
                    }
                } else {
                    candidate = alternate
                }
                chosen = candidate
            }
            // A chosen swatch that is tiny next to a saturated dominant one yields to it.
            // Population 50 against 6000 is 0.0083, under 0.01, so with dominant saturation above
            // 0.19 the dominant colour is returned. dominant must be non-null on this path.
            if (chosen != null && chosen != dominant) {
                val population = chosen.population.toFloat()
                if (population / dominant!!.population < 0.01f && dominant.hsl[1] > 0.19f) {
                    return dominant.rgb
                }
                return chosen.rgb
            }
            // With no choice, or when the choice is the dominant swatch itself, dominant is used
            // if populated, else defaultColor.
            if (isPopulated(dominant)) {
                return dominant!!.rgb
            }
            return defaultColor
        }
    }

    // Picks a background color from one region of the bitmap and a matching foreground color from another.
    fun chooseBestColor(
        bitmap: Bitmap,
        leftRegionEnd: Float,
        leftRegionTop: Float,
        rightRegionStart: Float,
        rightRegionBottom: Float,
    ): Pair<Int, Int> {
        var bitmap = bitmap
        val width = bitmap.width
        val area = bitmap.height * width
        // Scales down to an area of about 22500: 300 by 300 is 90000, the scale is sqrt(0.25)=0.5,
        // and the result is 150 by 150. Smaller bitmaps keep their size.
        if (area > 22500) {
            val scale = Math.sqrt((22500.0f / area).toDouble()).toFloat().toDouble()
            bitmap = Bitmap.createScaledBitmap(bitmap,
                (bitmap.width * scale).toInt(), (scale * bitmap.height).toInt(), true)
        }
        // First region runs from the left edge to leftRegionEnd of the width, and from
        // leftRegionTop of the height to the bottom; clearFilters lets every swatch in.
        val left = (bitmap.width * 0.0f).toInt()
        val right = (bitmap.width * leftRegionEnd).toInt()
        val top = (bitmap.height * leftRegionTop).toInt()
        val bottom = (bitmap.height * 1.0f).toInt()
        val builder = Palette.Builder(bitmap)
        builder.setRegion(left, top, right, bottom)
        builder.clearFilters()
        builder.resizeBitmapArea(22500)
        // resizeBitmapArea also clears the maximum dimension (-1)
        val palette = builder.generate()
        val dominant = palette.dominantSwatch
        var color: Int
        if (dominant == null) {
            // With no dominant swatch, the background is -1 (opaque white) and source keeps its
            // earlier value.
            color = -1
        } else {
            val hsl = dominant.hsl
            val extreme = isLightnessExtreme(hsl)
            color = dominant.rgb
            if (!extreme) {
                source = dominant.hsl
            } else {
                // A near-black or near-white dominant swatch is replaced by the most populous
                // non-extreme other swatch; the strict comparison keeps the earlier of two equal
                // ones.
                val swatches: Iterable<*> = Collections.unmodifiableList(palette.swatches)
                val list = ArrayList<Any?>()
                for (item in swatches) {
                    val swatch = item as Palette.Swatch
                    if (swatch !== dominant) {
                        val swatchHsl = swatch.hsl
                        if (!isLightnessExtreme(swatchHsl)) {
                            list.add(item)
                        }
                    }
                }
                val iterator = list.iterator()
                var best: Any?
                if (!iterator.hasNext()) {
                    best = null
                } else {
                    best = iterator.next()
                    if (iterator.hasNext()) {
                        var bestPopulation = (best as Palette.Swatch).population.toFloat()
                        do {
                            val next = iterator.next()
                            val population = (next as Palette.Swatch).population.toFloat()
                            if (bestPopulation.compareTo(population) < 0) {
                                best = next
                                bestPopulation = population
                            }
                        } while (iterator.hasNext())
                    }
                }
                val bestSwatch = best as Palette.Swatch?
                if (bestSwatch != null && !(dominant.population.toFloat() / bestSwatch.population > 2.5f)) {
                    source = bestSwatch.hsl
                    color = bestSwatch.rgb
                } else {
                    source = null
                }
            }
        }
        // Second region runs from rightRegionStart of the width to the right edge, and from the
        // top to rightRegionBottom of the height.
        val secondLeft = (bitmap.width * rightRegionStart).toInt()
        val secondRight = (bitmap.width * 1.0f).toInt()
        val secondTop = (bitmap.height * 0.0f).toInt()
        val secondBottom = (bitmap.height * rightRegionBottom).toInt()
        val secondBuilder = Palette.Builder(bitmap)
        secondBuilder.setRegion(secondLeft, secondTop, secondRight, secondBottom)
        secondBuilder.resizeBitmapArea(22500)
        // resizeBitmapArea also clears the maximum dimension (-1)
        val filters = secondBuilder
        // Cleared first, so only the source filter (when present) and target decide which swatches
        // the foreground may come from.
        filters.clearFilters()
        val backgroundHsl = source as FloatArray?
        if (backgroundHsl != null) {
            filters.addFilter(HslFilter(backgroundHsl, 0))
        }
        filters.addFilter(target as HslFilter)
        val secondPalette = secondBuilder.generate()
        val foreground: Int
        // A light background (luminance above 0.5) looks for dark swatches, with opaque black as
        // the last resort; a dark background looks for light swatches, with opaque white.
        if (ColorUtils.calculateLuminance(color) > 0.5) {
            foreground = chooseBestColor(secondPalette.getSwatchForTarget(Target.DARK_VIBRANT),
                secondPalette.getSwatchForTarget(Target.VIBRANT), secondPalette.getSwatchForTarget(Target.DARK_MUTED),
                secondPalette.getSwatchForTarget(Target.MUTED), secondPalette.dominantSwatch, -16777216)
        } else {
            foreground = chooseBestColor(secondPalette.getSwatchForTarget(Target.LIGHT_VIBRANT),
                secondPalette.getSwatchForTarget(Target.VIBRANT), secondPalette.getSwatchForTarget(Target.LIGHT_MUTED),
                secondPalette.getSwatchForTarget(Target.MUTED), secondPalette.dominantSwatch, -1)
        }
        // First the background colour, then the foreground.
        return Pair(color, foreground)
    }
}
