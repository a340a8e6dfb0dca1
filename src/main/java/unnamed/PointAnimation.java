/*
 * Lottie keyframe animation whose value is a point built from two separate float animations, one
 * for x and one for y. setProgress drives both and caches their plain values in currentPoint.
 * computeValue then lets an optional value callback for each axis override that coordinate,
 * falling back to the cached value otherwise.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class PointAnimation extends BaseKeyframeAnimation {
    public ValueCallback2<Float> xCallback;
    public ValueCallback2<Float> yCallback;
    public final FloatAnimation xAnimation;
    public final FloatAnimation yAnimation;
    public final PointF currentPoint = new PointF();
    public final PointF resultPoint = new PointF();

    public PointAnimation(FloatAnimation xAnimation, FloatAnimation yAnimation) {
        // No keyframes of its own are passed, so all timing comes from the two child animations.
        super(Collections.EMPTY_LIST);
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        setProgress(progress);
    }

    public final PointF computeValue() {
        Float xValue;
        Float yValue = null;
        ValueCallback2<Float> valueCallback2 = this.xCallback;
        // A callback is consulted only when it is set and its animation has a current keyframe;
        // otherwise that axis keeps its cached value.
        if (valueCallback2 != null) {
            FloatAnimation floatAnimation = this.xAnimation;
            Keyframe keyframe = floatAnimation.getCurrentKeyframe();
            if (keyframe != null) {
                Float endFrame = keyframe.endFrame;
                float startFrame = keyframe.startFrame;
                // A keyframe without an end frame uses its start frame as both ends.
                xValue = valueCallback2.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) keyframe.startValue, (Float) keyframe.endValue, floatAnimation.getLinearCurrentKeyframeProgress(), floatAnimation.getInterpolatedCurrentKeyframeProgress(), floatAnimation.progress);
            } else {
                xValue = null;
            }
        } else {
            xValue = null;
        }
        if (this.yCallback != null) {
            FloatAnimation floatAnimation2 = this.yAnimation;
            Keyframe keyframe2 = floatAnimation2.getCurrentKeyframe();
            if (keyframe2 != null) {
                Float endFrame2 = keyframe2.endFrame;
                ValueCallback2<Float> valueCallback3 = this.yCallback;
                float startFrame2 = keyframe2.startFrame;
                yValue = valueCallback3.getValueInternal(startFrame2, endFrame2 == null ? startFrame2 : endFrame2.floatValue(), (Float) keyframe2.startValue, (Float) keyframe2.endValue, floatAnimation2.getLinearCurrentKeyframeProgress(), floatAnimation2.getInterpolatedCurrentKeyframeProgress(), floatAnimation2.progress);
            }
        }
        // resultPoint is reused, so a returned PointF changes on the next call. With currentPoint
        // at (2, 3), an x callback returning 5 and no y callback, the result is (5, 3).
        PointF pointF = this.currentPoint;
        PointF pointF2 = this.resultPoint;
        if (xValue == null) {
            pointF2.set(pointF.x, 0.0f);
        } else {
            pointF2.set(xValue.floatValue(), 0.0f);
        }
        if (yValue == null) {
            pointF2.set(pointF2.x, pointF.y);
        } else {
            pointF2.set(pointF2.x, yValue.floatValue());
        }
        return pointF2;
    }

    @Override
    public final Object getValue() {
        return computeValue();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return computeValue();
    }

    @Override
    public final void setProgress(float f) {
        this.xAnimation.setProgress(f);
        this.yAnimation.setProgress(f);
        // currentPoint is refreshed before listeners are told, so a listener that reads the value
        // sees the new progress.
        this.currentPoint.set(((Float) this.xAnimation.getValue()).floatValue(), ((Float) this.yAnimation.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }
}
