/*
 * Restores a file from its ".bak" sibling as a future-returning step. Given a Uri, it checks
 * whether the backup exists and, if so, renames it over the original within one storage backend.
 * The result comes back only through the returned future: an IOException becomes a failed future,
 * and both success and a missing backup give the immediate null future.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class BackupRenameFunction implements FutureFunction {
    public final Transport2 this$0;

    public BackupRenameFunction(Transport2 transport2) {
        this.this$0 = transport2;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        Uri name = (Uri) input;
        Transport2 transport2 = this.this$0;
        // getClass throws NullPointerException if the owning transport is null, before any work
        // starts.
        transport2.getClass();
        // The backup path is the original path with ".bak" appended, so /files/data.pb becomes
        // /files/data.pb.bak. A null path becomes "null.bak" through String.valueOf.
        Uri build = name.buildUpon().path(String.valueOf(name.getPath()).concat(".bak")).build();

        // if a ".bak" copy exists, move it back over the original file
        try {
            TransportCallbacks callbacks = transport2.configureIntentLayout;
            ResolvedEntry backupNameEntry = callbacks.resolve(build);
            StorageBackend backend = (StorageBackend) backupNameEntry.backend;
            if (backend.exists((Uri) backupNameEntry.target)) {
                ResolvedEntry backupEntry2 = callbacks.resolve(build);
                ResolvedEntry originalEntry = callbacks.resolve(name);
                StorageBackend commonBackend = (StorageBackend) backupEntry2.backend;
                // Backends are compared by identity, since a rename can only move a file within
                // one backend object.
                if (commonBackend != (StorageBackend) originalEntry.backend) {
                    throw new DecodeIoException("Cannot rename file across backends");
                }
                commonBackend.rename((Uri) backupEntry2.target, (Uri) originalEntry.target);
            }
        } catch (IOException e) {
            return UrlUtils.failedFuture(e);
        }
        return ImmediateFutures.NULL_FUTURE;
    }
}
