/*
 * Provider that, on each get(), takes a Database from the stored source provider and wraps it in a
 * new DatabaseRepository.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

public final class DatabaseRepositoryProvider implements Provider {
    public final Object source;

    public DatabaseRepositoryProvider(BackendApi api) {
        this.source = api;
    }

    public DatabaseRepositoryProvider(Provider provider) {
        this.source = provider;
    }

    @Override
    public Object get() {
        return new DatabaseRepository((Database) ((Provider) this.source).get());
    }
}
