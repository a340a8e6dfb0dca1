/*
 * Presents a window of length elements of another ImmutableList, starting at offset, without
 * copying; reads, sublists and internal array bounds are all shifted by offset.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class OffsetSubList extends ImmutableList {
		public final ImmutableList backing;
		public final transient int offset;
		public final transient int length;

		public OffsetSubList(ImmutableList backing, int offset, int length) {
			super(1);
			this.backing = backing;
			this.offset = offset;
			this.length = length;
		}

		@Override
		public final Object get(int index) {
			// The index is checked against length before the shift, so with offset 2 and length 3,
			// indices 0 to 2 read backing 2 to 4.
			Checks.checkElementIndex(index, this.length);
			return this.backing.get(index + this.offset);
		}

		@Override
		public final int size() {
			return this.length;
		}

		@Override
		public final ImmutableList subList(int fromIndex, int toIndex) {
			// Bounds are checked against this window, then shifted and sent to backing, so
			// subList(1, 3) with offset 2 returns backing.subList(3, 5) with no nested window.
			Checks.checkRange(fromIndex, toIndex, this.length);
			ImmutableList backing = this.backing;
			int offset = this.offset;
			return backing.subList(fromIndex + offset, toIndex + offset);
		}

		@Override
		public final Object[] internalArray() {
			return this.backing.internalArray();
		}

		@Override
		public final int internalArrayStart() {
			// Shares backing's array; with backing start 0, offset 2 and length 3, the range is 2
			// up to 5.
			return this.backing.internalArrayStart() + this.offset;
		}

		@Override
		public final int internalArrayEnd() {
			return this.backing.internalArrayStart() + this.offset + this.length;
		}
	}
