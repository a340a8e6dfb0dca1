/*
 * Subtype of ValueSink that adds no members of its own.
 */
package unnamed;

public interface Observable2<T> extends ValueSink<T> {}
