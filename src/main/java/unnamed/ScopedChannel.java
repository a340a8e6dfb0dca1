/*
 * Subtype of ResultProcessor that adds no members of its own.
 */
package unnamed;

public interface ScopedChannel extends ResultProcessor {}
