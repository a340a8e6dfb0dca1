/*
 * For the stored stsId, saves a TRANSPORT/FINES sync-state record through the taxes DAO and then
 * emits the incoming value.
 */
package unnamed;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function1;

public final class StsTransportMapper implements Function1 {
    public StsTransportMapper(long stsId, RoadTransportUseCase provider) {
        this.stsId = stsId;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object o) {
        // Each call builds a fresh record, with id 0, the flag false and a null last field.
        DocumentSyncStateEntity entity =
            new DocumentSyncStateEntity(0L, this.stsId, DocumentSyncStateEntity.DocumentType.TRANSPORT, DocumentSyncStateEntity.DataType.FINES, false, null);
        Completable syncSingle = this.provider.getDatabase().getTaxesDao().observeState(entity);

        // The incoming value is passed on unchanged, once the state is saved.
        final ConstantSingle constant = new ConstantSingle<>(o);
        // andThen subscribes to the constant only after the Completable completes; if it fails,
        // the error passes through and the value is never emitted.
        return syncSingle.andThen(constant);
    }

    public final long stsId;
    public final RoadTransportUseCase provider;
}
