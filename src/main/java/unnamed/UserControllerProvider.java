/*
 * Provider that builds a new UserController on every get, asking the database provider first and
 * then the error-reporter provider at that moment; nothing is cached here, so any reuse depends on
 * those providers.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

public final class UserControllerProvider implements Provider {

    public final Provider<Database> databaseProvider;
    public final Provider<ErrorReporter> errorReporterProvider;

    public UserControllerProvider(Provider<Database> databaseProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.databaseProvider = databaseProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public final Object get() {
        return new UserController(databaseProvider.get(), errorReporterProvider.get());
    }

}
