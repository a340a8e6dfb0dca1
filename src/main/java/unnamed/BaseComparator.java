/*
 * Abstract base for comparators over T; subclasses supply compare themselves.
 */
package unnamed;

import java.util.Comparator;

public abstract class BaseComparator<T> implements Comparator<T> {}
