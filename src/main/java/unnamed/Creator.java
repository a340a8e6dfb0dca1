/*
 * Contract for building an Item from an arbitrary object.
 */
package unnamed;

public interface Creator {
    Item createFrom(Object object);
}
