/*
 * An empty abstract generic base class that declares no members.
 */
package unnamed;

public abstract class ValueHolder5<T> {}
