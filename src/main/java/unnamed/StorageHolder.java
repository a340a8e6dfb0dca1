/*
 * Immutable holder for one BackendApi instance, set once at construction.
 */
package unnamed;

public final class StorageHolder {
    public final BackendApi storage;

    public StorageHolder(BackendApi backendApi) {
        this.storage = backendApi;
    }
}
