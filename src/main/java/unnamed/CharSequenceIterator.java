/*
 * Walks the first endIndex characters of a CharSequence as a java.text.CharacterIterator whose
 * begin index is fixed at 0. The index field is the only mutable state and stays within
 * 0..endIndex, where endIndex means past the end and current() returns DONE there. clone makes a
 * shallow copy, so a copy shares the text but moves on its own.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
	public int index;
	public final int endIndex;
	public final CharSequence text;

	/**
	 * endIndex is not checked against text.length(), and charAt is read up to endIndex - 1, so it
	 * must not exceed the text's length.
	 */
	public CharSequenceIterator (final int endIndex, final CharSequence text) {
		this.text = text;
		this.endIndex = endIndex;
		this.index = 0;
	}

	@Override // java.text.CharacterIterator
	public final Object clone () {
		try {
			return super.clone();
		} catch (CloneNotSupportedException unused) {
			// Unreachable, because CharacterIterator extends Cloneable, so Object.clone never
			// refuses this class.
			throw new InternalError();
		}
	}

	@Override // java.text.CharacterIterator
	public final char current () {
		int position = this.index;
		if (position == this.endIndex) {
			return CharacterIterator.DONE;
		}
		return this.text.charAt(position);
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
		// With an empty range (endIndex 0), the index parks at 0 and DONE is returned; otherwise
		// it moves to the last character, for example index 4 when endIndex is 5.
		if (this.endIndex == 0) {
			this.index = this.endIndex;
			return CharacterIterator.DONE;
		}
		int lastIndex = this.endIndex - 1;
		this.index = lastIndex;
		return this.text.charAt(lastIndex);
	}

	@Override // java.text.CharacterIterator
	public final char next () {
		// Advances first and clamps afterwards: from index 4 with endIndex 5 the index becomes 5
		// and DONE is returned, and later calls keep it at 5.
		int nextIndex = this.index + 1;
		this.index = nextIndex;
		int end = this.endIndex;
		if (nextIndex >= end) {
			this.index = end;
			return CharacterIterator.DONE;
		}
		return this.text.charAt(nextIndex);
	}

	@Override // java.text.CharacterIterator
	public final char previous () {
		int position = this.index;
		// At index 0 the position stays unchanged and DONE is returned, so previous never moves
		// below the begin index.
		if (position <= 0) {
			return CharacterIterator.DONE;
		}
		int previousIndex = position - 1;
		this.index = previousIndex;
		return this.text.charAt(previousIndex);
	}

	@Override // java.text.CharacterIterator
	public final char setIndex (final int position) {
		// endIndex itself is an accepted position that reads as DONE; anything below 0 or above
		// endIndex goes to Preconditions5.fail.
		if (position <= this.endIndex && position >= 0) {
			this.index = position;
			return current();
		}
		Preconditions5.fail("invalid position");
		return '\0';
	}
}
