package unnamed;

/**
 * Adds nothing beyond IValueReference and serves as a marker subtype.
 */
public interface ValueReference<R> extends IValueReference<R> {
}
