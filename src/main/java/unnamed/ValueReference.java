package unnamed;

/**
 * Adds nothing beyond KProperty (a delegated property reference) and serves as a marker subtype.
 */
public interface ValueReference<R> extends kotlin.reflect.KProperty<R> {
}
