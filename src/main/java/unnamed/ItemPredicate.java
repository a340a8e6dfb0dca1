/*
 * Single-method test applied to an ItemList, answering true or false.
 */
package unnamed;

public interface ItemPredicate {
    boolean test(ItemList list);
}
