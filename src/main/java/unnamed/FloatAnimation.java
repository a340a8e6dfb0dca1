/*
 * Animates a float value across a list of keyframes. getCurrentValue takes the current keyframe
 * and its eased progress. interpolateValue then uses an installed value callback if it gives a
 * result, and otherwise blends the keyframe's start and end. The start and end are cached on the
 * keyframe as primitive floats the first time they are needed.
 */
package unnamed;

import java.util.List;

public final class FloatAnimation extends AbstractListAdapter {
    /**
     * Get the current value based on the current progress.
     */
    public final float getCurrentValue() {
        return this.interpolateValue(this.getCurrentKeyframe(), this.getInterpolatedKeyframeProgress());
    }

    /**
     * Get the interpolated value between the float animation's keyframes.
     */
    public final float interpolateValue(Keyframe<Float> keyframe, float interpolationProgress) {
        Object start = keyframe.startValue;
        Object end = keyframe.endValue;
        // Both ends must be present. If either is null, control goes straight to the "Missing
        // values" call at the bottom.
        if (start != null) {
            if (end != null) {
                Object value;
                value = this.valueCallback;
                // A callback receives the frame range, both boxed values, the eased and linear
                // progress and the overall progress. A null result from it falls through to plain
                // interpolation.
                if (value != null) {
                    value = (Float) ((ValueCallback2) value).getValueInternal(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            (Float) start,
                            (Float) end,
                            interpolationProgress,
                            this.getLinearKeyframeProgress(),
                            this.progress
                    );
                    if (value != null) {
                        return ((Number) value).floatValue();
                    }
                }

                // -3987645.8F marks a value that has not been cached yet.
                if (keyframe.cachedStartValue == -3987645.8F) {
                    keyframe.cachedStartValue = (Float) start;
                }
                // Each cache is checked on its own, so the start and end values are unboxed at
                // most once per keyframe and read from the cache afterwards.
                float startValue = keyframe.cachedStartValue;

                if (keyframe.cachedEndValue == -3987645.8F) {
                    keyframe.cachedEndValue = (Float) end;
                }

                return GeometryUtils.lerp(startValue, keyframe.cachedEndValue, interpolationProgress);
            }
        }

        InstallationsComponentFactory.throwIllegalState("Missing values for keyframe.");
        return 0.0F;
    }

    public FloatAnimation() {
        super(null);
        throw null;
    }

    public FloatAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float transitionProgress) {
        return this.interpolateValue(keyframe, transitionProgress);
    }
}
