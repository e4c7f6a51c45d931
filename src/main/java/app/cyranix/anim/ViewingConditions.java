/*
 * Holds precomputed parameters of a color appearance model for one set of viewing conditions, so
 * color conversions can read them without recomputing. The static DEFAULT is built once by make
 * from ColorMath's white point, a background lightness of 50 and an adapting luminance derived
 * from that lightness. The public constructor stores all ten values as given.
 */
package app.cyranix.anim;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT = make(
            (float) (ColorMath.yFromLstar(50.0F) * 63.66197723675813 / 100.0), 50.0F, ColorMath.whitePoint);
    public final float aw;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float fLRoot;
    public final float n;
    public final float nbb;
    public final float ncb;
    public final float z;

    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float fLRoot,
            float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    /**
     * Derives every field from the adapting luminance, the background L* and the white point XYZ.
     */
    private static ViewingConditions make(
            float adaptingLuminance,
            float backgroundLstar,
            float[] xyz) {
        float[][] matrix = ColorMath.xyzToRgb;
        // Converts the white point to RGB responses with ColorMath.xyzToRgb; these are divisors of
        // 100 below, so none of them may be zero.
        float rW = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
        float gW = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
        float bW = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];
        float f = 1.0F;
        // f is fixed at 1.0, so c is always 0.69, and nc, which is passed f, is always 1.0.
        float c = f >= 0.9 ? 0.69F : 0.655F;
        double dUnclamped = (1.0F - (float) Math.exp((double) ((-adaptingLuminance - 42.0F) / 92.0F)) * 0.2777778F) * f;
        // Degree of adaptation, clamped to 0..1; for a luminance of 0 it is 1 - 0.2778 *
        // exp(-42/92), about 0.824.
        float d = (float) (dUnclamped > 1.0 ? 1.0 : (dUnclamped < 0.0 ? 0.0 : dUnclamped));
        float rgbDR = 100.0F / rW * d + 1.0F - d;
        float rgbDG = 100.0F / gW * d + 1.0F - d;
        float rgbDB = 100.0F / bW * d + 1.0F - d;

        float[] rgbD = {rgbDR, rgbDG, rgbDB};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = (k4 * adaptingLuminance) + (0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0));
        float n = ColorMath.yFromLstar(backgroundLstar) / xyz[1];
        float z = 1.48F + (float) Math.sqrt((double) n);
        float nbb = 0.725F / (float) Math.pow((double) n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow((double) (rgbD[0] * fl * rW) / 100.0, 0.42),
                (float) Math.pow((double) (rgbD[1] * fl * gW) / 100.0, 0.42),
                (float) Math.pow((double) (rgbD[2] * fl * bW) / 100.0, 0.42)
        };
        float[] rgbA = {
                400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F),
                400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)
        };
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        // nbb is passed for both nbb and ncb, so the two are always equal.
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow((double) fl, 0.25), z);
    }
}
