/*
 * A callback stub created with the storage-info callbacks interface descriptor, which stores the
 * given callback in its callback field.
 */
package unnamed;

public final class StorageInfoCallbackStub
extends StatusCallbackStub3 {
    public final Callback7 callback;

    public StorageInfoCallbackStub(RequestClient requestClient, Callback7 callback7) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        this.callback = callback7;
    }
}
