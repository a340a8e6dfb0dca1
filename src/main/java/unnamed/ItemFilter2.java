/*
 * Predicate that decides, for each FilterItem, whether it is accepted.
 */
package unnamed;

public interface ItemFilter2 {

    boolean accept(FilterItem item);
}
