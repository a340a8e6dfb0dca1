/*
 * An owner gets empty view-model creation extras unless its implementation overrides the default.
 */
package unnamed;

public interface ViewModelExtrasOwner {
    default ViewModelExtras getDefaultViewModelCreationExtras() {
        return ViewModelExtras.Empty.INSTANCE;
    }
}
