/*
 * Callback that takes a database connection, has the repository's sync-state adapter bind the held
 * document sync state to it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
    public final SyncStateRepository repository;
    public final DocumentSyncStateEntity syncState;

    public CallbackInvoker(SyncStateRepository syncStateRepository, DocumentSyncStateEntity documentSyncStateEntity) {
        this.repository = syncStateRepository;
        this.syncState = documentSyncStateEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection rx = (DatabaseConnection) obj;
        // getClass() acts as a null check, so a null connection throws NullPointerException before
        // any binding happens.
        rx.getClass();
        this.repository.syncStateAdapter.bindOne(rx, this.syncState);
        return Unit.INSTANCE;
    }
}
