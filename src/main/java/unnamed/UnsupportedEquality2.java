/*
 * Both equals and hashCode throw NullPointerException whenever they are called.
 */
package unnamed;

public final class UnsupportedEquality2 {
	@Override
	public final boolean equals (final Object obj) {
		throw null;
	}

	@Override
	public final int hashCode () {
		throw null;
	}
}
