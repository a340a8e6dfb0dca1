/*
 * List iterator over one element: the base gets the start index and a size of 1. next and previous
 * move the index and return the same element. Past either end they call
 * IteratorErrors.noSuchElement.
 */
package unnamed;

public final class SingleElementIterator<E> extends BaseListIterator<E> {
  public final E element;

  public SingleElementIterator(int paramInt, Object paramE) {
    super(paramInt, 1);
    this.element = (E) paramE;
  }

  @Override
  public final E next() {
    if (hasNext()) {
      index++;
      return element;
    }
    IteratorErrors.noSuchElement();
    return null;
  }

  @Override
  public final E previous() {
    if (hasPrevious()) {
      index--;
      return element;
    }
    IteratorErrors.noSuchElement();
    return null;
  }
}
