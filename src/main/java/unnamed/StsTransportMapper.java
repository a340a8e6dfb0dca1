package unnamed;

import kotlin.jvm.functions.Function1;

public final class StsTransportMapper implements Function1 {
    public StsTransportMapper(long stsId, RoadTransportUseCase provider) {
        this.stsId = stsId;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object o) {
        // Every invocation saves a sync state for stsId with the flag set to false.
        DocumentSyncStateEntity entity =
            new DocumentSyncStateEntity(this.stsId, DocumentSyncStateEntity.DocumentType.TRANSPORT, DocumentSyncStateEntity.DataType.FINES, false, null);
        SyncSingle syncSingle = this.provider.database.syncStateDao().save(entity);

        // The incoming value is passed on unchanged.
        final ConstantSingle constant = SingleSource.just(o);
        return new SubscribeOnObservable2<>(constant, syncSingle);
    }

    public final long stsId;
    public final RoadTransportUseCase provider;
}
