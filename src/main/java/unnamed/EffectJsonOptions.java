/*
 * Two name tables for a JSON reader, one for the outer object and one for each effect entry.
 */
package unnamed;

public final class EffectJsonOptions {
    public static final LottieJsonReader.Builder ROOT_NAMES = LottieJsonReader.Builder.of("ef");
    public static final LottieJsonReader.Builder EFFECT_NAMES = LottieJsonReader.Builder.of("ty", "v");
}
