/*
 * Holds the 29 color roles of a scheme as color ints and derives all of them from one seed color.
 * fromSeed converts the seed to HCT and builds six tonal palettes from the seed's hue, or from a
 * fixed hue for errors, each at a chosen chroma. It then reads one fixed tone from one palette for
 * each role. equals, hashCode and toString all cover every field in declaration order. The fields
 * are public and mutable, so changing one after a scheme has been used as a hash key changes its
 * hash.
 */
package material.scheme;

import app.color2.Hct;
import app.format.ResultUtils;
import material.palette.TonalPalette;
import strings.StringBuilderUtils;

public final class ColorScheme {

    /**
     * Only fromSeed fills these fields. A scheme made with the plain constructor has every role 0
     * until it is assigned.
     */
    public int primary;
    public int onPrimary;
    public int primaryContainer;
    public int onPrimaryContainer;
    public int secondary;
    public int onSecondary;
    public int secondaryContainer;
    public int onSecondaryContainer;
    public int tertiary;
    public int onTertiary;
    public int tertiaryContainer;
    public int onTertiaryContainer;
    public int error;
    public int onError;
    public int errorContainer;
    public int onErrorContainer;
    public int background;
    public int onBackground;
    public int surface;
    public int onSurface;
    public int surfaceVariant;
    public int onSurfaceVariant;
    public int outline;
    public int outlineVariant;
    public int shadow;
    public int scrim;
    public int inverseSurface;
    public int inverseOnSurface;
    public int inversePrimary;

    /**
     * Builds each palette only from the seed's hue and chroma or from constants, then picks a tone
     * per role.
     */
    public static ColorScheme fromSeed(int argb) {
        // HCT splits the seed into hue in degrees, chroma and tone. The seed's own tone is not
        // used, because every role picks its own tone below.
        Hct hct = new Hct(argb);
        double d = hct.hue;
        double chroma = hct.chroma;
        // Primary keeps the seed's hue and chroma, with chroma raised to at least 48. A seed of
        // chroma 30 yields 48, and one of chroma 70 keeps 70, so grayish seeds still get a
        // colorful primary.
        TonalPalette from = TonalPalette.fromHueAndChroma(d, Math.max(48.0, chroma));
        // Secondary shares the seed's hue at a fixed chroma of 16, so it follows the seed but
        // stays muted.
        TonalPalette from2 = TonalPalette.fromHueAndChroma(d, 16.0);
        // Tertiary adds 60 degrees to the hue at chroma 24; a seed hue of 120 gives 180. Sums past
        // 360 are passed on as they are.
        TonalPalette from3 = TonalPalette.fromHueAndChroma(d + 60.0, 24.0);
        // from4 at chroma 4 and from5 at chroma 8 are near-gray palettes in the seed's hue. They
        // feed the background, surface and outline roles.
        TonalPalette from4 = TonalPalette.fromHueAndChroma(d, 4.0);
        TonalPalette from5 = TonalPalette.fromHueAndChroma(d, 8.0);
        // The error palette ignores the seed and is fixed at hue 25 and chroma 84, so the error
        // roles come out the same for every seed.
        TonalPalette from6 = TonalPalette.fromHueAndChroma(25.0, 84.0);
        ColorScheme scheme = new ColorScheme();
        // Each accent family uses the same four tones: 40 for the color, 100 for its on-color, 90
        // for its container and 10 for content on the container.
        scheme.primary = from.tone(40);
        scheme.onPrimary = from.tone(100);
        scheme.primaryContainer = from.tone(90);
        scheme.onPrimaryContainer = from.tone(10);
        scheme.secondary = from2.tone(40);
        scheme.onSecondary = from2.tone(100);
        scheme.secondaryContainer = from2.tone(90);
        scheme.onSecondaryContainer = from2.tone(10);
        scheme.tertiary = from3.tone(40);
        scheme.onTertiary = from3.tone(100);
        scheme.tertiaryContainer = from3.tone(90);
        scheme.onTertiaryContainer = from3.tone(10);
        scheme.error = from6.tone(40);
        scheme.onError = from6.tone(100);
        scheme.errorContainer = from6.tone(90);
        scheme.onErrorContainer = from6.tone(10);
        // Background and surface both take tone 99 of from4, and their on-colors both take tone
        // 10. So those pairs are always equal in a seeded scheme.
        scheme.background = from4.tone(99);
        scheme.onBackground = from4.tone(10);
        scheme.surface = from4.tone(99);
        scheme.onSurface = from4.tone(10);
        // The slightly more chromatic from5 supplies surfaceVariant and the outlines, which sets
        // them apart from the plain surface.
        scheme.surfaceVariant = from5.tone(90);
        scheme.onSurfaceVariant = from5.tone(30);
        scheme.outline = from5.tone(50);
        scheme.outlineVariant = from5.tone(80);
        // Shadow and scrim are both tone 0 of from4, the darkest tone of that palette.
        scheme.shadow = from4.tone(0);
        scheme.scrim = from4.tone(0);
        scheme.inverseSurface = from4.tone(20);
        scheme.inverseOnSurface = from4.tone(95);
        scheme.inversePrimary = from.tone(80);
        return scheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme other = (ColorScheme) obj;
        // Fields are compared in declaration order, and the first mismatch returns false. All 29
        // must match, the same fields that hashCode combines.
        if (this.primary != other.primary) {
            return false;
        }
        if (this.onPrimary != other.onPrimary) {
            return false;
        }
        if (this.primaryContainer != other.primaryContainer) {
            return false;
        }
        if (this.onPrimaryContainer != other.onPrimaryContainer) {
            return false;
        }
        if (this.secondary != other.secondary) {
            return false;
        }
        if (this.onSecondary != other.onSecondary) {
            return false;
        }
        if (this.secondaryContainer != other.secondaryContainer) {
            return false;
        }
        if (this.onSecondaryContainer != other.onSecondaryContainer) {
            return false;
        }
        if (this.tertiary != other.tertiary) {
            return false;
        }
        if (this.onTertiary != other.onTertiary) {
            return false;
        }
        if (this.tertiaryContainer != other.tertiaryContainer) {
            return false;
        }
        if (this.onTertiaryContainer != other.onTertiaryContainer) {
            return false;
        }
        if (this.error != other.error) {
            return false;
        }
        if (this.onError != other.onError) {
            return false;
        }
        if (this.errorContainer != other.errorContainer) {
            return false;
        }
        if (this.onErrorContainer != other.onErrorContainer) {
            return false;
        }
        if (this.background != other.background) {
            return false;
        }
        if (this.onBackground != other.onBackground) {
            return false;
        }
        if (this.surface != other.surface) {
            return false;
        }
        if (this.onSurface != other.onSurface) {
            return false;
        }
        if (this.surfaceVariant != other.surfaceVariant) {
            return false;
        }
        if (this.onSurfaceVariant != other.onSurfaceVariant) {
            return false;
        }
        if (this.outline != other.outline) {
            return false;
        }
        if (this.outlineVariant != other.outlineVariant) {
            return false;
        }
        if (this.shadow != other.shadow) {
            return false;
        }
        if (this.scrim != other.scrim) {
            return false;
        }
        if (this.inverseSurface != other.inverseSurface) {
            return false;
        }
        if (this.inverseOnSurface != other.inverseOnSurface) {
            return false;
        }
        return this.inversePrimary == other.inversePrimary;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field, and int overflow wraps
        // silently. After the first two fields, h is primary * 31 + onPrimary, so primary 1 and
        // onPrimary 2 give 33 before the next multiply.
        return ((((((((((((((((((((((((((((((((((((((((((((((((((((((((this.primary) * 31) + this.onPrimary) * 31) + this.primaryContainer) * 31) + this.onPrimaryContainer) * 31) + this.secondary) * 31) + this.onSecondary) * 31) + this.secondaryContainer) * 31) + this.onSecondaryContainer) * 31) + this.tertiary) * 31) + this.onTertiary) * 31) + this.tertiaryContainer) * 31) + this.onTertiaryContainer) * 31) + this.error) * 31) + this.onError) * 31) + this.errorContainer) * 31) + this.onErrorContainer) * 31) + this.background) * 31) + this.onBackground) * 31) + this.surface) * 31) + this.onSurface) * 31) + this.surfaceVariant) * 31) + this.onSurfaceVariant) * 31) + this.outline) * 31) + this.outlineVariant) * 31) + this.shadow) * 31) + this.scrim) * 31) + this.inverseSurface) * 31) + this.inverseOnSurface) * 31) + this.inversePrimary;
    }

    @Override
    public final String toString() {
        int i = this.primary;
        int i2 = this.onPrimary;
        int i3 = this.primaryContainer;
        int i4 = this.onPrimaryContainer;
        int i5 = this.secondary;
        int i6 = this.onSecondary;
        int i7 = this.secondaryContainer;
        int i8 = this.onSecondaryContainer;
        int i9 = this.tertiary;
        int i10 = this.onTertiary;
        int i11 = this.tertiaryContainer;
        int i12 = this.onTertiaryContainer;
        int i13 = this.error;
        int i14 = this.onError;
        int i15 = this.errorContainer;
        int i16 = this.onErrorContainer;
        int i17 = this.background;
        int i18 = this.onBackground;
        int i19 = this.surface;
        int i20 = this.onSurface;
        int i21 = this.surfaceVariant;
        int i22 = this.onSurfaceVariant;
        int i23 = this.outline;
        int i24 = this.outlineVariant;
        int i25 = this.shadow;
        int i26 = this.scrim;
        int i27 = this.inverseSurface;
        int i28 = this.inverseOnSurface;
        int i29 = this.inversePrimary;
        // Fields are walked two at a time in declaration order. Each call passes the label for the
        // second field of its pair and the label for the first field of the next pair, so the
        // labels line up with the values.
        StringBuilder buildStart = ResultUtils.buildStart("Scheme{primary=", i, ", onPrimary=", i2, ", primaryContainer=");
        ResultUtils.appendPair(i3, i4, ", onPrimaryContainer=", ", secondary=", buildStart);
        ResultUtils.appendPair(i5, i6, ", onSecondary=", ", secondaryContainer=", buildStart);
        ResultUtils.appendPair(i7, i8, ", onSecondaryContainer=", ", tertiary=", buildStart);
        ResultUtils.appendPair(i9, i10, ", onTertiary=", ", tertiaryContainer=", buildStart);
        ResultUtils.appendPair(i11, i12, ", onTertiaryContainer=", ", error=", buildStart);
        ResultUtils.appendPair(i13, i14, ", onError=", ", errorContainer=", buildStart);
        ResultUtils.appendPair(i15, i16, ", onErrorContainer=", ", background=", buildStart);
        ResultUtils.appendPair(i17, i18, ", onBackground=", ", surface=", buildStart);
        ResultUtils.appendPair(i19, i20, ", onSurface=", ", surfaceVariant=", buildStart);
        ResultUtils.appendPair(i21, i22, ", onSurfaceVariant=", ", outline=", buildStart);
        ResultUtils.appendPair(i23, i24, ", outlineVariant=", ", shadow=", buildStart);
        ResultUtils.appendPair(i25, i26, ", scrim=", ", inverseSurface=", buildStart);
        ResultUtils.appendPair(i27, i28, ", inverseOnSurface=", ", inversePrimary=", buildStart);
        // inversePrimary is the last value appended, followed by the closing brace.
        return StringBuilderUtils.appendAndBuild(i29, "}", buildStart);
    }
}
