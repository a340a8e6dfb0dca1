/*
 * A single-method contract that maps a string key to a PropertyDelegate.
 */
package unnamed;

public interface ProviderResolver {
   PropertyDelegate resolve(String key);
}
