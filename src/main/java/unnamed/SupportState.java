/*
 * Value type for an integer support code that compares and hashes by that code.
 */
package unnamed;

public final class SupportState {

	public final int value;

	public SupportState(int value) {
		this.value = value;
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof SupportState) {
			int value = ((SupportState) o).value;
			if (this.value == value) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(value);
	}

	@Override
	public final String toString() {
		int value = this.value;
		// Only 1 and 2 have names; every other code, e.g. 0 or 3, prints UNKNOWN.
		if (value == 1) {
			return "SUPPORTED";
		}
		if (value == 2) {
			return "UNSUPPORTED";
		}
		return "UNKNOWN";
	}
}
