/*
 * Read-only list that turns each int in source into a ValueKind. It reads source on every get
 * call, and its size is taken from source.
 */
package unnamed;

import java.util.AbstractList;

public final class EnumValueList<T> extends AbstractList<T> {
	public final IntObservable source;
	public final TypedMarker<T> converter;

	public EnumValueList(IntObservable source, TypedMarker<T> converter) {
		this.source = source;
		this.converter = converter;
	}

	@Override
	public final T get(int index) {
		// Source is cast to PackedIntList on each call, so any other IntObservable fails here.
		int number = ((PackedIntList) source).getInt(index);
		((NoOpDelegate) converter).getClass();
		ValueKind valueDescriptor = ValueKind.fromNumber(number);
		// A number for which fromNumber returns null reads as ValueKind.UNKNOWN, never as null.
		return valueDescriptor == null ? (T) ValueKind.UNKNOWN : (T) valueDescriptor;
	}

	@Override
	public final int size() {
		return ((PackedIntList) source).size;
	}
}
