/*
 * A dependency provider that builds the Room log database stored in the file log.db. Each get
 * pulls the context, the coroutine scope provider, the main database and the error reporter from
 * their providers. The last three are handed to a LogDatabaseCallback registered on the builder.
 * Every call builds a new database object, and nothing is cached here.
 */
package unnamed;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.database.LogDatabase;

public final class LogDatabaseProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScopeProvider> dependencyProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<ErrorReporter> errorReporterProvider;

    @Override
    public final Object get() {
        Context applicationContext = this.contextProvider.get();
        CoroutineScopeProvider scopeService = this.dependencyProvider.get();
        Database database = this.databaseProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        // The database class and file name are fixed, so every instance built here opens the same
        // file.
        RoomDatabase.Builder<LogDatabase> builder = Room.databaseBuilder(applicationContext, LogDatabase.class, "log.db");
        // The callback is added before build() so the built database invokes it on its lifecycle
        // events.
        builder.addCallback(new LogDatabaseCallback(scopeService, database, errorReporter));

        return builder.build();
    }

    public LogDatabaseProvider(AppModule module,
                               AppProvider contextProvider,
                               Provider dependencyProvider,
                               Provider databaseProvider,
                               Provider errorReporterProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
    }
}
