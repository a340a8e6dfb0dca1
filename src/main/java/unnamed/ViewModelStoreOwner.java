/*
 * Exposes an owner's CloseableRegistry2 through getViewModelStore.
 */
package unnamed;

public interface ViewModelStoreOwner {
    CloseableRegistry2 getViewModelStore();
}
