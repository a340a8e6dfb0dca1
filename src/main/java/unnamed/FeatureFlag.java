/*
 * Single-method contract reporting whether a flag is currently enabled.
 */
package unnamed;

public interface FeatureFlag {
    boolean isEnabled();
}
