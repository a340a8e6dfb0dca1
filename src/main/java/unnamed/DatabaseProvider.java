/*
 * Each get call builds a fresh CountsLoader around the Database that the wrapped provider returns
 * at that moment.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

/**
 * Создаёт {@link CountsLoader} поверх базы данных
 */
public final class DatabaseProvider implements Provider {
    public final Provider<Database> databaseProvider;


    public DatabaseProvider(Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }


    @Override
    public final Object get() {
        return new CountsLoader(databaseProvider.get());
    }
}
