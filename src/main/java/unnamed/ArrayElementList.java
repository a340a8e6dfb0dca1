package unnamed;

/**
 * Reads every second element of the backing array, starting at {@code offset}.
 */
public final class ArrayElementList extends ImmutableListBase {
	public final transient Object[] elements;
	public final transient int offset;
	public final transient int size;

	/**
	 * The size is always 1, so get accepts only index 0, which reads elements[offset].
	 */
	public ArrayElementList(int offset, Object[] elements) {
		this.elements = elements;
		this.offset = offset;
		this.size = 1;
	}

	@Override
	public final Object get(int index) {
		IndexChecks.checkElementIndex(index, size);
		// Index i reads elements[2 * i + offset]. A null slot throws at getClass below.
		Object o = elements[index + index + offset];
		o.getClass();
		return o;
	}

	@Override
	public final int size() {
		return size;
	}
}
