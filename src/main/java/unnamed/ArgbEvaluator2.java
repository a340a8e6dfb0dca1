/*
 * Animates between two packed ARGB colors, blending the color channels in a linearized space
 * rather than on the raw bytes. Alpha is blended directly, while red, green and blue are decoded
 * with exponent 2.2, blended by fraction, re-encoded with 1/2.2 and packed back into an Integer.
 */
package unnamed;

import android.animation.TypeEvaluator;
import androidx.core.math.MathUtils;

public final class ArgbEvaluator2 implements TypeEvaluator {
    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    public static Integer evaluateArgb(float fraction, Integer startInt, Integer endInt) {
        int iIntValue = ((Integer) startInt).intValue();
        // Alpha is only scaled to 0..1 and not gamma-decoded, so 128 becomes about 0.502.
        float f = ((float) ((iIntValue >> 24) & 255)) / 255.0f;
        int i = iIntValue & 255;
        // Raising to 2.2 linearizes a channel, so 128/255 ≈ 0.502 gives about 0.22.
        float fPow = (float) Math.pow(((float) ((iIntValue >> 16) & 255)) / 255.0f, 2.2d);
        float fPow2 = (float) Math.pow(((float) ((iIntValue >> 8) & 255)) / 255.0f, 2.2d);
        float fPow3 = (float) Math.pow(((float) i) / 255.0f, 2.2d);
        int iIntValue2 = ((Integer) endInt).intValue();
        float f2 = ((float) ((iIntValue2 >> 24) & 255)) / 255.0f;
        int i2 = iIntValue2 & 255;
        float fPow4 = (float) Math.pow(((float) ((iIntValue2 >> 16) & 255)) / 255.0f, 2.2d);
        float fPow5 = (float) Math.pow(((float) ((iIntValue2 >> 8) & 255)) / 255.0f, 2.2d);
        float fPow6 = (float) Math.pow(((float) i2) / 255.0f, 2.2d);
        float fA = MathUtils.lerp(f2, f, fraction, f);
        float fA2 = MathUtils.lerp(fPow4, fPow, fraction, fPow);
        float fA3 = MathUtils.lerp(fPow5, fPow2, fraction, fPow2);
        float fA4 = MathUtils.lerp(fPow6, fPow3, fraction, fPow3);
        // The exponent 0.4545… is 1/2.2 and undoes the decoding; if channels 0 and 255 blend to
        // 0.5, this yields about 0.73, stored as 186.
        float fPow7 = ((float) Math.pow(fA2, 0.45454545454545453d)) * 255.0f;
        float fPow8 = ((float) Math.pow(fA3, 0.45454545454545453d)) * 255.0f;
        float fPow9 = ((float) Math.pow(fA4, 0.45454545454545453d)) * 255.0f;
        return Integer.valueOf((Math.round(fA * 255.0f) << 24) | (Math.round(fPow7) << 16) | (Math.round(fPow8) << 8) | Math.round(fPow9));
    }

    /**
     * Both values must be Integers; any other type fails the cast with ClassCastException.
     */
    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object start, Object end) {
        return evaluateArgb(fraction, (Integer) start, (Integer) end);
    }
}
