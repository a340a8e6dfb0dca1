/*
 * Computes an interpolated Integer for a keyframe at progress f: it takes the start value, chooses
 * the end value, offers both to an optional value callback, and otherwise interpolates linearly
 * between them.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation extends AbstractListAdapter {
    @Override // unnamed.AbstractListAdapter
    public final Object getValue(Keyframe keyframe, float f) {
        Object t2 = keyframe.startValue;
        if (t2 == null) {
            WatchMetadataKt.throwIllegalState("Missing values for keyframe.");
            return null;
        }
        // Without an end value the start value is used as the end value too
        Object t = keyframe.endValue;
        int i2;
        if (t == null) {
            // When the cached int still equals 784923401 it is filled from the boxed value before
            // being read; the same check guards each cached read below.
            if (keyframe.getStartValueInt() == 784923401) {
                keyframe.startValueInt = (Integer) t2;
            }
            i2 = keyframe.getStartValueInt();
        } else {
            if (keyframe.getEndValueInt() == 784923401) {
                keyframe.endValueInt = (Integer) t;
            }
            i2 = keyframe.getEndValueInt();
        }
        ValueCallback2<Integer> valueCallback2 = this.valueCallback;
        if (valueCallback2 != null) {
            Integer b = valueCallback2.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Integer) t2, i2, f, getLinearProgress(), this.progress);
            // A null from the callback falls through to the default interpolation.
            if (b != null) {
                return b.intValue();
            }
        }
        if (keyframe.getStartValueInt() == 784923401) {
            keyframe.startValueInt = (Integer) t2;
        }
        int i = keyframe.getStartValueInt();
        // Linear interpolation truncated toward zero: start 10, end 30 and f 0.25 give 0.25*20+10
        // = 15.
        return Integer.valueOf((int) (f * (i2 - i) + i));
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }
}
