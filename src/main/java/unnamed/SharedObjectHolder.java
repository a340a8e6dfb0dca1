package unnamed;

/**
 * Holds a single static ScatterTable, built with argument 0, shared by all callers.
 */
public final class SharedObjectHolder {
	public static final ScatterTable<Object> EMPTY = new ScatterTable<>(0);
}
