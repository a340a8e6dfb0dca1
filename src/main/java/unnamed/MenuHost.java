/*
 * Lets listeners be registered as menu providers and unregistered later.
 */
package unnamed;

public interface MenuHost
{
    void addMenuProvider(final LifecycleListener listener);
    
    void removeMenuProvider(final LifecycleListener listener);
}
