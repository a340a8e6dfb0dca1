/*
 * Exposes a single service provider through getProvider.
 */
package unnamed;

public interface ProviderHolder {
    ServiceProvider getProvider();
}
