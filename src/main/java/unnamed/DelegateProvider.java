package unnamed;

/**
 * Exposes the function this object delegates to, whatever its return type.
 */
public interface DelegateProvider {
    ReturningFunction<?> getFunctionDelegate();
}
