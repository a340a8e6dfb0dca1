/*
 * Color space whose forward path takes XYZ through a matrix to LMS, applies eya.b to each
 * component, then takes the result through a second matrix to L, a and b. The inverse path clamps
 * Lab, applies the two precomputed inverse matrices, and cubes in between, undoing eya.b. All
 * matrices are 3x3 arrays stored column-major, with entries 0, 3 and 6 forming the first row.
 */
package unnamed;

public final class OklabColorSpace extends pv1 {
    /**
     * Built once at class load: qv1.f combines the fixed matrix with the matrix that qv1.b derives
     * from y6.b.a and the two three-value triples.
     */
    public static final float[] xyzToLmsMatrix = qv1.f(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f,
            0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f},
            qv1.b(y6.b.a, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
    public static final float[] lmsToLabMatrix = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * Inverses are computed once by qv1.e. e, f and g use them to go from Lab back to XYZ.
     */
    public static final float[] xyzToLmsInverse = qv1.e(xyzToLmsMatrix);
    public static final float[] lmsToLabInverse = qv1.e(lmsToLabMatrix);

    public OklabColorSpace(long model, String name, int id) {
        super(model, name, id);
    }

    @Override
    public final float[] a(float[] values) {
        qv1.g(xyzToLmsMatrix, values);
        values[0] = eya.b(values[0]);
        values[1] = eya.b(values[1]);
        values[2] = eya.b(values[2]);
        qv1.g(lmsToLabMatrix, values);
        return values;
    }

    /**
     * Upper bound per component: 1 for component 0 (L) and 0.5 for a and b, matching the clamps in
     * e, f and g.
     */
    @Override
    public final float b(int component) {
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final float c(int component) {
        // Lower bound per component: 0 for L and -0.5 for a and b.
        return component == 0 ? 0.0f : -0.5f;
    }

    @Override
    public final long e(float l, float a, float b) {
        // Inputs are clamped before conversion, so (1.2, -0.7, 0.1) becomes (1, -0.5, 0.1).
        if (l < 0.0f) {
            l = 0.0f;
        }
        if (l > 1.0f) {
            l = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        float[] toLms = lmsToLabInverse;
        float lmsL = toLms[0] * l + toLms[3] * a + toLms[6] * b;
        float lmsM = toLms[1] * l + toLms[4] * a + toLms[7] * b;
        float lmsS = toLms[2] * l + toLms[5] * a + toLms[8] * b;
        float cubeL = lmsL * lmsL * lmsL;
        float cubeM = lmsM * lmsM * lmsM;
        float cubeS = lmsS * lmsS * lmsS;
        float[] toXyz = xyzToLmsInverse;
        float x = toXyz[0] * cubeL + toXyz[3] * cubeM + toXyz[6] * cubeS;
        float y = toXyz[1] * cubeL + toXyz[4] * cubeM + toXyz[7] * cubeS;
        // Returns only x and y, as raw float bits: x in the upper 32 bits and y in the lower 32.
        // The mask keeps a negative y's sign extension out of x. The z value comes from g.
        return (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
    }

    @Override
    public final float[] f(float[] values) {
        float l = values[0];
        if (l < 0.0f) {
            l = 0.0f;
        }
        values[0] = l > 1.0f ? 1.0f : l;
        float a = values[1];
        if (a < -0.5f) {
            a = -0.5f;
        }
        values[1] = a > 0.5f ? 0.5f : a;
        float b = values[2];
        if (b < -0.5f) {
            b = -0.5f;
        }
        values[2] = b > 0.5f ? 0.5f : b;
        qv1.g(lmsToLabInverse, values);
        float first = values[0];
        values[0] = first * first * first;
        float second = values[1];
        values[1] = second * second * second;
        float third = values[2];
        values[2] = third * third * third;
        qv1.g(xyzToLmsInverse, values);
        return values;
    }

    @Override
    public final float g(float l, float a, float b) {
        if (l < 0.0f) {
            l = 0.0f;
        }
        if (l > 1.0f) {
            l = 1.0f;
        }
        if (a < -0.5f) {
            a = -0.5f;
        }
        if (a > 0.5f) {
            a = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        float[] toLms = lmsToLabInverse;
        float lmsL = toLms[0] * l + toLms[3] * a + toLms[6] * b;
        float lmsM = toLms[1] * l + toLms[4] * a + toLms[7] * b;
        float lmsS = toLms[2] * l + toLms[5] * a + toLms[8] * b;
        float[] toXyz = xyzToLmsInverse;
        return toXyz[2] * (lmsL * lmsL * lmsL) + toXyz[5] * (lmsM * lmsM * lmsM) + toXyz[8] * (lmsS * lmsS * lmsS);
    }

    @Override
    public final long h(float x, float y, float z, float alpha, pv1 target) {
        float[] toLms = xyzToLmsMatrix;
        float lmsL = toLms[0] * x + toLms[3] * y + toLms[6] * z;
        float lmsM = toLms[1] * x + toLms[4] * y + toLms[7] * z;
        float lmsS = toLms[2] * x + toLms[5] * y + toLms[8] * z;
        float rootL = eya.b(lmsL);
        float rootM = eya.b(lmsM);
        float rootS = eya.b(lmsS);
        float[] toLab = lmsToLabMatrix;
        float labL = toLab[0] * rootL + toLab[3] * rootM + toLab[6] * rootS;
        float labA = toLab[1] * rootL + toLab[4] * rootM + toLab[7] * rootS;
        return jv1.a(labL, labA, toLab[2] * rootL + toLab[5] * rootM + toLab[8] * rootS, alpha, target);
    }
}
