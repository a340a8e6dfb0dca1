package unnamed;

import android.content.Context;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.database.LogDatabase;

public final class LogDatabaseProvider implements DependencyProvider {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<CoroutineScopeProvider> dependencyProvider;
    public final DependencyProvider<Database> databaseProvider;
    public final DependencyProvider<ErrorReporter> errorReporterProvider;

    /**
     * Each call builds a new Room database file named "log.db" from the application context. The
     * callback is added before build() so it is registered for database creation and opening.
     * Calling this more than once opens separate instances of the same file.
     */
    @Override
    public final Object get() {
        Context applicationContext = this.contextProvider.get();
        CoroutineScopeProvider scopeService = this.dependencyProvider.get();
        Database database = this.databaseProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        DatabaseBase.Builder builder = RoomFactory.databaseBuilder(applicationContext, LogDatabase.class, "log.db");
        builder.callbacks.add(new LogDatabaseCallback(scopeService, database, errorReporter));

        return (LogDatabase) builder.build();
    }

    public LogDatabaseProvider(LogDatabaseModule module,
                               ApplicationContextProvider contextProvider,
                               DependencyProvider dependencyProvider,
                               DependencyProvider databaseProvider,
                               DependencyProvider errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
