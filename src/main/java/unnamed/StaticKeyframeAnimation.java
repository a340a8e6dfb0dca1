/*
 * Lottie keyframe animation with no keyframes that holds one fixed value. Every value request goes
 * to the value callback, with that value as both start and end and with the current progress.
 */
package unnamed;

import java.util.Collections;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public final A value;

    public StaticKeyframeAnimation(ValueCallback2<A> valueCallback, A a) {
        // With an empty keyframe list, the value never comes from keyframes.
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = a;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final A getValue() {
        ValueCallback2<A> valueCallback = this.valueCallback;
        A a = this.value;
        float f = this.progress;
        // Frame times are 0, the value is passed as both start and end, and progress is passed
        // three times; a null callback would throw here.
        return valueCallback.getValue(0.0f, 0.0f, a, a, f, f, f);
    }

    @Override
    public final A getValue(Keyframe<K> keyframe, float f) {
        return getValue();
    }

    @Override
    public final void notifyListeners() {
        // Listeners are notified only when a callback is set.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public final void setProgress(float f) {
        // progress is only stored; getValue reads it on the next call.
        this.progress = f;
    }
}
