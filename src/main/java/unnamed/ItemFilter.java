package unnamed;

/**
 * Single-method predicate deciding whether an n43 item is accepted.
 */
public interface ItemFilter {
    boolean accept(n43 item);
}
