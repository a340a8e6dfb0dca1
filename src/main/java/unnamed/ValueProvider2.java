package unnamed;

/**
 * A single-method source of an untyped value.
 */
public interface ValueProvider2 {

    Object getValue();

}
