/*
 * Builds one shared set of adaptation constants, DEFAULT, once in the static initializer from the
 * white point and a mid tone of 50. It exposes them as public final fields that Hct reads in
 * setFromArgb. The constructor only stores its arguments, and it keeps the rgbD array by
 * reference.
 */
package app.color2;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final double adaptingLuminance;
    public final double aw;
    public final double c;
    public final double fl;
    public final double flRoot;
    public final double n;
    public final double nbb;
    public final double ncb;
    public final double nc;
    public final double[] rgbD;

    static {
        double[] whitePoint = ColorConversions.WHITE_POINT;
        // The adapting luminance is derived from the Y of tone 50.
        double luminance = ColorConversions.yFromTone(50.0d) * 63.66197723675813d / 100.0d;
        // Always 50 here, since 50 exceeds the 0.1 floor.
        double backgroundTone = Math.max(0.1d, 50.0d);
        double[][] matrix = Cam16Conversions.XYZ_TO_RGB;
        double whiteX = whitePoint[0];
        double whiteY = whitePoint[1];
        double whiteZ = whitePoint[2];
        double[] row0 = matrix[0];
        // Cone responses of the white point, used both for the discount and for aw.
        double redWhite = (row0[2] * whiteZ) + ((row0[1] * whiteY) + (row0[0] * whiteX));
        double[] row1 = matrix[1];
        double greenWhite = (row1[2] * whiteZ) + ((row1[1] * whiteY) + (row1[0] * whiteX));
        double[] row2 = matrix[2];
        double blueWhite = (row2[2] * whiteZ) + ((row2[1] * whiteY) + (row2[0] * whiteX));
        // Degree of adaptation, clamped to [0, 1] just below.
        double discount = (1.0d - Math.exp((-luminance - 42.0d) / 92.0d) * 0.2777777777777778d) * 1.0d;
        if (discount < 0.0d) {
            discount = 0.0d;
        } else if (discount > 1.0d) {
            discount = 1.0d;
        }
        // Blends full discounting (100 / white response) with none (1): discount 1 gives 100 /
        // redWhite, discount 0 gives exactly 1.
        double redD = 100.0d / redWhite * discount + 1.0d - discount;
        double greenD = 100.0d / greenWhite * discount + 1.0d - discount;
        double blueD = 100.0d / blueWhite * discount + 1.0d - discount;
        double[] rgbD = {redD, greenD, blueD};
        double k5 = 5.0d * luminance;
        // k = 1 / (5L + 1); fl mixes a cube-root term weighted by (1 - k^4)^2 with L weighted by
        // k^4.
        double k = 1.0d / (k5 + 1.0d);
        double k4 = k * k * k * k;
        double k4Complement = 1.0d - k4;
        double fl = Math.cbrt(k5) * (0.1d * k4Complement * k4Complement) + k4 * luminance;
        // Background luminance relative to the white's Y; nbb and z are both derived from it.
        double backgroundRatio = ColorConversions.yFromTone(backgroundTone) / whitePoint[1];
        double z = Math.sqrt(backgroundRatio) + 1.48d;
        double nbb = 0.725d / Math.pow(backgroundRatio, 0.2d);
        double[] adaptedFactors = {Math.pow(rgbD[0] * fl * redWhite / 100.0d, 0.42d), Math.pow(rgbD[1] * fl * greenWhite / 100.0d, 0.42d), Math.pow(rgbD[2] * fl * blueWhite / 100.0d, 0.42d)};
        double redFactor = adaptedFactors[0];
        double greenFactor = adaptedFactors[1];
        double blueFactor = adaptedFactors[2];
        double[] adapted = {redFactor * 400.0d / (redFactor + 27.13d), greenFactor * 400.0d / (greenFactor + 27.13d), 400.0d * blueFactor / (blueFactor + 27.13d)};
        double redGreenSum = adapted[0] * 2.0d + adapted[1];
        // Achromatic response of the adapted white, which Hct divides by when computing lightness.
        double aw = (adapted[2] * 0.05d + redGreenSum) * nbb;
        // Arguments follow the constructor order: backgroundRatio goes into adaptingLuminance, nbb
        // fills both nbb and ncb, and z becomes n.
        DEFAULT = new ViewingConditions(backgroundRatio, aw, nbb, nbb, 0.69d, 1.0d, rgbD, fl, Math.pow(fl, 0.25d), z);
    }

    public ViewingConditions(double adaptingLuminance, double aw, double nbb, double ncb, double c, double nc, double[] rgbD, double fl, double flRoot, double n) {
        this.adaptingLuminance = adaptingLuminance;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.n = n;
    }
}
