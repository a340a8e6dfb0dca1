package unnamed;

import kotlin.Unit;

public final class SyncStateRepository implements SyncStateDao {

    public final RoomDatabase database;

    public final SyncStateInsertAdapter syncStateAdapter;

    public SyncStateRepository(RoomDatabase database) {
        this.database = database;
        this.syncStateAdapter = new SyncStateInsertAdapter();
    }

    @Override
    public final Object saveState(DocumentSyncStateEntity state, ContinuationImpl z) {
        SaveStateBlock block = new SaveStateBlock(this, state);
        // COROUTINE_SUSPENDED is passed through so the caller suspends. Otherwise the write has
        // finished and Unit is returned.
        Object result = RoomCoroutineHelper.execute(z, database, block, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Completable observeState(DocumentSyncStateEntity state) {
        QueryBlock adapter = new QueryBlock(1, this, state);
        RoomDatabase roomDatabase = this.database;
        // The Completable is tied to the Job in the database's coroutine context.
        return CompletableFactory.create(roomDatabase.getCoroutineContext().get(Job.Key.KEY), new CompletableCreator(null, roomDatabase, adapter));
    }

    @Override
    public final Object updateStateAt(long documentId, DocumentSyncStateEntity.DocumentType documentType, ContinuationImpl z) {
        UpdateStateBlock block = new UpdateStateBlock(documentId, this, documentType);
        Object result = RoomCoroutineHelper.execute(z, database, block, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeStateFlow(long documentId, DocumentSyncStateEntity.DocumentType documentType, DocumentSyncStateEntity.DataType dataType) {
        // Null checks: a null type throws NullPointerException here, before any query is built.
        documentType.getClass();
        dataType.getClass();

        String[] tableNames = {"document_sync_state"};
        ByteRowQuery query = new ByteRowQuery(documentId, this, documentType, dataType);
        RoomDatabase db = database;
        // The flow re-runs the query whenever document_sync_state changes.
        return RoomFlowHelper.createFlow(db, false, tableNames, query);
    }

    /**
     * Returns the enum constant's name. Each new DocumentType needs its own case, because the
     * default branch returns null.
     */
    public static String typeToString(DocumentSyncStateEntity.DocumentType type) {
        switch (type) {
            case TRANSPORT -> {
                return "TRANSPORT";
            }
            case DL -> {
                return "DL";
            }
            case INN -> {
                return "INN";
            }
            default -> {
                Unreachable.exhaustive();
                return null;
            }
        }
    }
}
