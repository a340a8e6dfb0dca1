/*
 * Function that calls step on the SqliteStatement it is given and returns the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueExtractor2 implements Function1 {

	@Override
	public final Object invoke(Object paramObject) {
		return ((SqliteStatement)paramObject).step();
	}

}
