/*
 * Serves as an option-set entry with no state of its own. equals accepts only FlagsKey objects,
 * and hashCode is a constant built from fixed default values, so all instances hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class FlagsKey implements OptionSet.Entry {
	public static final FlagsKey INSTANCE = new FlagsKey (0);

	public FlagsKey () {
	}

	/**
	 * The int argument is ignored, so both constructors produce the same stateless object.
	 */
	public FlagsKey (final int i) {
	}

	@Override
	public final boolean equals (final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof FlagsKey)) {
			return false;
		}
		return ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null) && ObjectHelper.equal(null, null);
	}

	@Override
	public final int hashCode () {
		return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
	}
}
