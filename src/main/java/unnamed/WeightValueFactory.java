/*
 * Turns a boxed Integer weight into a new WeightValue; a null argument throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class WeightValueFactory implements Function1 {

	@Override
	public final Object invoke(Object weight) {
		Object normal = WeightValue.NORMAL;
		weight.getClass();
		int value = (Integer) weight;
		return new WeightValue(value);
	}
}
