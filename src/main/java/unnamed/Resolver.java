/*
 * Contract that resolves a target using an array of string arguments.
 */
package unnamed;

public interface Resolver {
    ResolveResult resolve(ResolveTarget target, String[] args);
}
