/*
 * Gives a live view of a HashMapBuilder's values: size, lookup, iteration, clearing and removal
 * act directly on the builder, so changes show through in both directions. add and addAll always
 * throw UnsupportedOperationException, because a value cannot be inserted without a key. remove,
 * removeAll and retainAll call checkIsMutable on the builder before touching it.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection3<V> extends BaseMutableCollection<V> {
	public final HashMapBuilder<?, V> map;

	public MapValuesCollection3 (final HashMapBuilder<?, V> builder) {
		super (0);
		this.map = builder;
	}

	@Override
	public final int getSize () {
		return this.map.count;
	}

	@Override // java.util.Collection
	public final boolean add (final V obj) {
		throw new UnsupportedOperationException();
	}

	@Override // java.util.Collection
	public final boolean addAll (final Collection<? extends V> collection) {
		// The argument is null-checked before refusing, so a null collection yields
		// NullPointerException instead of UnsupportedOperationException.
		collection.getClass();
		throw new UnsupportedOperationException();
	}

	@Override // java.util.Collection
	public final void clear () {
		this.map.clear();
	}

	@Override // java.util.Collection
	public final boolean contains (final Object obj) {
		return this.map.containsValue(obj);
	}

	@Override // java.util.Collection
	public final boolean isEmpty () {
		return this.map.isEmpty();
	}

	@Override // java.util.Collection, java.lang.Iterable
	public final Iterator<V> iterator () {
		HashMapBuilder<?, V> builder = this.map;
		builder.getClass();
		return new HashMapBuilder.ValuesIterator<>(builder);
	}

	@Override // java.util.Collection
	public final boolean remove (final Object obj) {
		HashMapBuilder<?, V> builder = this.map;
		builder.checkIsMutable();
		// A negative index means no entry holds the value; otherwise only the entry at that index
		// is removed, so a value stored under two keys still has one left after one call.
		int h = builder.indexOfValue((V) obj);
		if (h < 0) {
			return false;
		}
		builder.removeValueAt(h);
		return true;
	}

	@Override // java.util.Collection
	public final boolean removeAll (final Collection<?> collection) {
		collection.getClass();
		HashMapBuilder<?, V> builder = this.map;
		builder.checkIsMutable();
		// Mutability is checked once up front, before the inherited bulk removal runs.
		return super.removeAll(collection);
	}

	@Override // java.util.Collection
	public final boolean retainAll (final Collection<?> collection) {
		collection.getClass();
		HashMapBuilder<?, V> builder = this.map;
		builder.checkIsMutable();
		return super.retainAll(collection);
	}
}
