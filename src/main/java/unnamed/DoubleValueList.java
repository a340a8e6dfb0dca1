/*
 * Mutable list of Double that offers random access and builds on BaseMutableList, whose
 * constructor is given false.
 */
package unnamed;

import java.util.RandomAccess;

public final class DoubleValueList extends BaseMutableList<Double> implements RandomAccess, MutableDoubleList {

	public final void addDouble(final double paramDouble) {
		throw null;
	}

	public final void removeAt(int paramInt) {
		throw null;
	}

	protected DoubleValueList() {
		super(false);
	}
}
