/*
 * Holds the viewing-condition constants of a color appearance model and builds one default set
 * when the class loads. The static block multiplies the white point by the cone matrix and derives
 * a clamped degree of adaptation, per-channel adaptation factors, the luminance adaptation factor
 * and the background induction terms. It then compresses the adapted white responses into an
 * achromatic white value. The constructor only stores the values it is given.
 */
package unnamed;

public final class ColorAppearanceModel {

    /**
     * Precomputed set built in the static block. The constructor stays public so other sets can be
     * supplied.
     */
    public static final ColorAppearanceModel DEFAULT;

    public final float backgroundRatio;

    public final float achromaticWhite;

    public final float backgroundInduction;

    public final float chromaticInduction;

    public final float surround;

    public final float chromaticSurround;

    /**
     * Per-channel multipliers in red, green, blue order. Each blends 100 divided by the matching
     * white response with 1, weighted by the degree of adaptation.
     */
    public final float[] adaptationFactors;

    public final float luminanceAdaptation;
    /**
     * Fourth root of luminanceAdaptation, stored precomputed in the default set.
     */
    public final float luminanceAdaptationRoot;
    public final float exponentBase;

    // Default viewing conditions derived from the white point and background luminance
    static {
        float[] whitePoint = ColorSpaceMath.WHITE_POINT;
        float adaptingLuminance = (float) (ColorSpaceMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] RGB_2_XYZ = ColorSpaceMath.CONE_MATRIX;

        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = RGB_2_XYZ[0];
        // Each of xw, yw and zw is one row of the cone matrix dotted with the white point.
        float xw = (row0[0] * whiteX) + (row0[1] * whiteY) + (row0[2] * whiteZ);
        float[] row1 = RGB_2_XYZ[1];
        float yw = (row1[0] * whiteX) + (row1[1] * whiteY) + (row1[2] * whiteZ);
        float[] row2 = RGB_2_XYZ[2];
        float zw = (whiteX * row2[0]) + (whiteY * row2[1]) + (whiteZ * row2[2]);
        // Degree of adaptation from the adapting luminance. For example, 50 gives exp(-1)*0.2778 ≈
        // 0.102 and a degree of about 0.898. The clamp keeps the result within 0..1.
        float decay = (((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)) * 0.2777778f);
        float degree = 1.0f * (1.0f - decay);
        if (degree > 1.0d) {
            degree = 1.0f;
        } else if (degree < 0.0d) {
            degree = 0.0f;
        }
        // A degree of 1 gives the full 100 / response, and a degree of 0 leaves the factor at 1.
        float redFactor = ((100.0f / xw) * degree) + 1.0f - degree;
        float greenFactor = ((100.0f / yw) * degree) + 1.0f - degree;
        float blueFactor = ((100.0f / zw) * degree) + 1.0f - degree;
        float[] rgbFactors = {redFactor, greenFactor, blueFactor};
        // k = 1/(5L+1) feeds the luminance adaptation factor fl, which mixes k^4*L with a
        // cube-root term weighted by (1-k^4)^2. For example, L=50 makes k=1/251, so fl is almost
        // entirely 0.1*cbrt(250) ≈ 0.63.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = (k * k * k * k);
        float k4Complement = 1.0f - k4;
        float fl = 0.1f * k4Complement * k4Complement * ((float) Math.cbrt(adaptingLuminance * 5.0d)) + (k4 * adaptingLuminance);
        // n is the background luminance relative to the white point's second component. From it, z
        // = 1.48 + sqrt(n) and nbb = 0.725 / n^0.2; for example, n=0.2 gives z ≈ 1.927 and nbb ≈
        // 1.0. nbb is used for both induction fields.
        float n = ColorSpaceMath.backgroundLuminance() / whitePoint[1];
        float z = ((float) Math.sqrt(n)) + 1.48f;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        // Adapted white channels are computed as factor * fl * response / 100 raised to 0.42. Each
        // is then compressed as 400x/(x+27.13), which stays below 400.
        float[] adapted = {(float) Math.pow(rgbFactors[0] * fl * xw / 100.0d, 0.42d), (float) Math.pow(rgbFactors[1] * fl * yw / 100.0d, 0.42d), (float) Math.pow(rgbFactors[2] * fl * zw / 100.0d, 0.42d)};
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        float adaptedBlue = adapted[2];
        float[] responses = {(adaptedRed * 400.0f) / (adaptedRed + 27.13f), (adaptedGreen * 400.0f) / (adaptedGreen + 27.13f), (400.0f * adaptedBlue) / (adaptedBlue + 27.13f)};
        // achromaticWhite is (2R + G + 0.05B) of the compressed responses times nbb. surround and
        // chromaticSurround are fixed at 0.69 and 1.0, and the fourth root of fl is stored
        // precomputed.
        DEFAULT = new ColorAppearanceModel(n, (((responses[0] * 2.0f) + responses[1] + (responses[2] * 0.05f)) * nbb), nbb, nbb, 0.69f, 1.0f, rgbFactors, fl, (float) Math.pow(fl, 0.25d), z);
    }

    public ColorAppearanceModel(float backgroundRatio, float achromaticWhite, float backgroundInduction, float chromaticInduction, float surround, float chromaticSurround, float[] adaptationFactors, float luminanceAdaptation, float luminanceAdaptationRoot, float exponentBase) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.backgroundInduction = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.surround = surround;
        this.chromaticSurround = chromaticSurround;
        this.adaptationFactors = adaptationFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.exponentBase = exponentBase;
    }
}
