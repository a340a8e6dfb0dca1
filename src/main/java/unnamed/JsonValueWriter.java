/*
 * Base for a streaming JSON writer that tracks nesting in three parallel 32-slot arrays of scope
 * codes, names and indices, all indexed by stackSize. getPath uses them to describe the current
 * position. Subclasses implement the value and structure methods.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public abstract class JsonValueWriter implements Closeable, Flushable {
	public boolean lenient;

	public boolean serializeNulls;
	public int stackSize;
	public int[] scopes = new int[32];
	public String[] names = new String[32];
	public int[] pathIndices = new int[32];

	public abstract JsonValueWriter name(String name);

	public abstract JsonValueWriter valueString(String value);

	public abstract JsonValueWriter beginArray();

	public final String getPath() {
		return ReflectionPathFormatter.formatPath(this.stackSize, this.scopes, this.names, this.pathIndices);
	}

	public abstract JsonValueWriter valueBoolean(boolean value);

	public abstract JsonValueWriter valueDouble(double value);

	public abstract JsonValueWriter valueLong(long value);

	public abstract JsonValueWriter beginObject();

	public abstract JsonValueWriter endObject();

	public abstract JsonValueWriter endArray();

	public abstract JsonValueWriter valueFloat(Float value);

	public abstract JsonValueWriter nullValue();

	public int pendingNameIndex = -1;

	/**
	 * Stores the scope at stackSize, then increments it; callers must make sure capacity remains,
	 * since the initial arrays hold 32 levels.
	 */
	public final void pushScope(int scope) {
		this.scopes[this.stackSize++] = scope;
	}

	/**
	 * A stackSize of 0 is treated as a closed writer and reported through throwIllegalState;
	 * otherwise it returns the innermost scope.
	 */
	public final int peekScope() {
		int size = this.stackSize;
		if (size != 0) {
			return this.scopes[size - 1];
		} else {
			StateErrors.throwIllegalState("JsonWriter is closed.");
			return 0;
		}
	}
}
