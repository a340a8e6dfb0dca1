/*
 * A paged loader that also takes single items and errors, each answering with a boolean.
 */
package unnamed;

public interface ItemSink<T> extends PagedLoader<T> {
  boolean offerItem(T item);
  boolean handleError(Throwable error);
}
