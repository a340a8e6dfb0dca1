package unnamed;

import java.text.CharacterIterator;

/**
 * Iterates the first endIndex chars of text. The begin index is always 0, and 65535
 * (CharacterIterator.DONE) is returned at endIndex or beyond either end.
 */
public final class CharSequenceIterator implements CharacterIterator {
	public int index;
	public final int endIndex;
	public final CharSequence text;

	public CharSequenceIterator (final int i, final CharSequence charSequence) {
		this.text = charSequence;
		this.endIndex = i;
		this.index = 0;
	}

	@Override // java.text.CharacterIterator
	public final Object clone () {
		try {
			return super.clone();
		} catch (CloneNotSupportedException unused) {
			throw new InternalError();
		}
	}

	@Override // java.text.CharacterIterator
	public final char current () {
		int i = this.index;
		if (i == this.endIndex) {
			return (char) 65535;
		}
		return this.text.charAt(i);
	}

	@Override // java.text.CharacterIterator
	public final char first () {
		this.index = 0;
		return current();
	}

	@Override // java.text.CharacterIterator
	public final int getBeginIndex () {
		return 0;
	}

	@Override // java.text.CharacterIterator
	public final int getEndIndex () {
		return this.endIndex;
	}

	@Override // java.text.CharacterIterator
	public final int getIndex () {
		return this.index;
	}

	@Override // java.text.CharacterIterator
	public final char last () {
		// For an empty range, index rests at the end and DONE is returned instead of reading
		// charAt(-1).
		if (this.endIndex == 0) {
			this.index = this.endIndex;
			return (char) 65535;
		}
		int r0 = this.endIndex - 1;
		this.index = r0;
		return this.text.charAt(r0);
	}

	@Override // java.text.CharacterIterator
	public final char next () {
		int i = this.index + 1;
		this.index = i;
		int i2 = this.endIndex;
		// Clamps to endIndex, so repeated next() past the end keeps returning DONE.
		if (i >= i2) {
			this.index = i2;
			return (char) 65535;
		}
		return this.text.charAt(i);
	}

	@Override // java.text.CharacterIterator
	public final char previous () {
		int i = this.index;
		// At the start, index stays 0 and DONE is returned.
		if (i <= 0) {
			return (char) 65535;
		}
		int i2 = i - 1;
		this.index = i2;
		return this.text.charAt(i2);
	}

	@Override // java.text.CharacterIterator
	public final char setIndex (final int i) {
		// endIndex itself is a valid position, where current() returns DONE.
		if (i <= this.endIndex && i >= 0) {
			this.index = i;
			return current();
		}
		Preconditions5.fail("invalid position");
		return '\0';
	}
}
