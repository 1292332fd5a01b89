/*
 * Converts a packed ARGB color into hue, chroma and tone, and keeps all four values in public
 * mutable fields. The constructor and fromXyz both go through setFromArgb. It turns the sRGB
 * channels into linear values, maps them to XYZ and then to cone responses, and applies the shared
 * ViewingConditions.DEFAULT adaptation to get hue and chroma. Tone is worked out separately as CIE
 * L* from luminance, and toString rounds the three perceptual values for display.
 */
package app.color2;

import app.compose.draw.HashCombiner;

import f1.ResultUtils;

public final class Hct {
    public int argb;
    public double chroma;
    public double hue;
    public double tone;

    public Hct(int argb) {
        setFromArgb(argb);
    }

    /**
     * The XYZ input is first packed to ARGB, so the stored hue, chroma and tone describe that
     * quantized color rather than the exact XYZ triple.
     */
    public static Hct fromXyz(double x, double y, double z) {
        return new Hct(Cam16Conversions.xyzToArgb(x, y, z));
    }

    /**
     * Recomputes hue, chroma and tone from scratch on each call, so the fields match argb
     * afterwards; the alpha byte is never read.
     */
    public final void setFromArgb(int argb) {
        this.argb = argb;
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Masking then shifting extracts each 8-bit channel, e.g. 0xFFFF8000 gives red 255, green
        // 128, blue 0.
        double redLinear = ColorConversions.sRgbToLinear((16711680 & argb) >> 16);
        double greenLinear = ColorConversions.sRgbToLinear((argb & 65280) >> 8);
        double blueLinear = ColorConversions.sRgbToLinear(argb & 255);
        // Linear sRGB to XYZ with the standard sRGB matrix; y uses the Rec. 709 luminance weights.
        double x = (0.18051042d * blueLinear) + ((0.35762064d * greenLinear) + (0.41233895d * redLinear));
        double y = (0.0722d * blueLinear) + ((0.7152d * greenLinear) + (0.2126d * redLinear));
        double z = (blueLinear * 0.95034478d) + ((greenLinear * 0.11916382d) + (redLinear * 0.01932141d));
        double[][] matrix = Cam16Conversions.XYZ_TO_RGB;
        double[] row0 = matrix[0];
        double redCone = (row0[2] * z) + ((row0[1] * y) + (row0[0] * x));
        double[] row1 = matrix[1];
        double greenCone = (row1[2] * z) + ((row1[1] * y) + (row1[0] * x));
        double[] row2 = matrix[2];
        double blueCone = (row2[2] * z) + ((row2[1] * y) + (row2[0] * x));
        // rgbD scales each cone response to discount the adapting white.
        double[] rgbD = viewingConditions.rgbD;
        double redD = rgbD[0] * redCone;
        double greenD = rgbD[1] * greenCone;
        double blueD = rgbD[2] * blueCone;
        // The magnitude is compressed with a 0.42 power and the sign is restored below, so
        // negative cone responses stay negative.
        double redFactor = Math.pow(Math.abs(redD) * viewingConditions.fl / 100.0d, 0.42d);
        double greenFactor = Math.pow(Math.abs(greenD) * viewingConditions.fl / 100.0d, 0.42d);
        double blueFactor = Math.pow(Math.abs(blueD) * viewingConditions.fl / 100.0d, 0.42d);
        double redAdapted = Math.signum(redD) * 400.0d * redFactor / (redFactor + 27.13d);
        double greenAdapted = Math.signum(greenD) * 400.0d * greenFactor / (greenFactor + 27.13d);
        double blueAdapted = Math.signum(blueD) * 400.0d * blueFactor / (blueFactor + 27.13d);
        double a = ((-12.0d) * greenAdapted + redAdapted * 11.0d + blueAdapted) / 11.0d;
        double b = (redAdapted + greenAdapted - blueAdapted * 2.0d) / 9.0d;
        double u = (21.0d * blueAdapted + (redAdapted * 20.0d + greenAdapted * 20.0d)) / 20.0d;
        double p2 = (redAdapted * 40.0d + greenAdapted * 20.0d + blueAdapted) / 20.0d;
        // atan2 yields -180 to 180 degrees, so e.g. -30 becomes 330; the result is kept in [0,
        // 360).
        double degrees = Math.toDegrees(Math.atan2(b, a));
        if (degrees < 0.0d) {
            degrees += 360.0d;
        } else if (degrees >= 360.0d) {
            degrees -= 360.0d;
        }
        double radians = Math.toRadians(degrees);
        // achromatic uses the same 2R + G + 0.05B weighting as aw in ViewingConditions, so a color
        // matching the adapted white gives a ratio of about 1.
        double achromatic = p2 * viewingConditions.nbb;
        double lightness = Math.pow(achromatic / viewingConditions.aw, viewingConditions.n * viewingConditions.c) * 100.0d / 100.0d;
        Math.sqrt(lightness);
        // Hues below 20.14 degrees are shifted up by 360 before the cosine term is taken.
        double hueFactor = (Math.cos(Math.toRadians(degrees < 20.14d ? 360.0d + degrees : degrees) + 2.0d) + 3.8d) * 0.25d * 3846.153846153846d * viewingConditions.nc * viewingConditions.ncb;
        double hypot = Math.hypot(a, b) * hueFactor / (u + 0.305d);
        double alphaFactor = Math.pow(1.64d - Math.pow(0.29d, viewingConditions.adaptingLuminance), 0.73d);
        double alpha = Math.pow(hypot, 0.9d) * alphaFactor;
        double chroma = Math.sqrt(lightness) * alpha;
        double colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(alpha * viewingConditions.c / (viewingConditions.aw + 4.0d));
        Math.log1p(colorfulness * 0.0228d);
        Math.cos(radians);
        Math.sin(radians);
        this.hue = degrees;
        this.chroma = chroma;
        double[] xyz = ColorConversions.multiply(new double[]{ColorConversions.sRgbToLinear((argb >> 16) & 255), ColorConversions.sRgbToLinear((argb >> 8) & 255), ColorConversions.sRgbToLinear(argb & 255)}, ColorConversions.RGB_TO_XYZ);
        double relativeY = xyz[1] / 100.0d;
        // CIE L* from relative luminance: above the 0.008856 threshold the cube root is used,
        // below it the linear segment, e.g. relativeY 1 gives tone 100 and 0.001 gives about 0.90.
        double fy = relativeY > 0.008856451679035631d ? Math.pow(relativeY, 0.3333333333333333d) : ((relativeY * 903.2962962962963d) + 16.0d) / 116.0d;
        this.tone = (fy * 116.0d) - 16.0d;
    }

    @Override
    public final String toString() {
        int roundedHue = (int) Math.round(this.hue);
        int roundedChroma = (int) Math.round(this.chroma);
        // Math.round on a double returns a long, which is cast to int; hue and chroma are joined
        // into the prefix first, then tone and the closing parenthesis are added.
        return HashCombiner.concat((int) Math.round(this.tone), ")", ResultUtils.concat("HCT(", roundedHue, ", ", roundedChroma, ", "));
    }
}
