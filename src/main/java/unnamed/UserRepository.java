package unnamed;

import kotlin.Unit;

public final class UserRepository implements SettingsDataSource {
    public final AppDatabase database;
    public final UserInsertAdapter insertAdapter;

    public UserRepository(AppDatabase appDatabase) {
        this.database = appDatabase;
        // One insert adapter is created here and reused for every insert.
        this.insertAdapter = new UserInsertAdapter();
    }

    @Override
    public final MappingFlow observeSettings() {
        // Observes the user table, mapping rows with UserRowMapper.
        return RoomFlowHelper.createFlow(this.database, false, new String[]{"user"}, new UserRowMapper());
    }

    @Override
    public final Object fetchCachedSettings(String str, PendingCall call) {
        Object result = DatabaseInitializer.runSuspending(call, this.database, new EmailUpdater(str), false, true);
        // A suspended marker is passed through so the caller resumes later. Otherwise the write
        // has finished and Unit is returned.
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object fetchSettings(String str, PendingCall call) {
        Object result = DatabaseInitializer.runSuspending(call, this.database, new StatementAction(1, str), false, true);
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object loadConfigs(PendingQuery query) {
        // Returns the action's result as is, unlike the writes, which reduce theirs to Unit.
        return DatabaseInitializer.runSuspending(query, this.database, new SelectAction(1), true, false);
    }

    @Override
    public final Object updateSettings(UserRecord user, PendingInsert continuation) {
        Object result = DatabaseInitializer.runSuspending(continuation, this.database, new UserInsertAction(this, user), false, true);
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
