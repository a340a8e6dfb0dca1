/*
 * Contract for an asynchronous fetch that returns a ListenableFuture and takes a force-update
 * flag, plus a checked exception that carries a message.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableFileProvider {

    final class ProviderException extends Exception {

        public ProviderException(String message) {
            super(message);
        }
    }

    ListenableFuture<Void> fetchAsync(boolean forceUpdate);
}
