/*
 * Wraps a value callback and scales its float value by 2.55 on compute. For example, 100 becomes
 * 255 and 50 becomes 127.5. A missing value stays null.
 */
package unnamed;

public final class OpacityValueCallback extends ValueCallback2 {
	public final ValueCallback2 callback;

	public OpacityValueCallback(ValueCallback2 valueCallback2) {
		this.callback = valueCallback2;
	}

	@Override
	public final Object compute(FrameInfo frameInfo) {
		Float f = (Float) this.callback.value;
		if (f == null) {
			return null;
		}
		return f.floatValue() * 2.55f;
	}
}
