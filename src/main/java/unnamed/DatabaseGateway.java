/*
 * Wraps a Database and builds its DAO only on first access of lazyDao, through
 * LazyFactory.synchronizedLazy, after null-checking the database.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

public final class DatabaseGateway {
    public final Database database;
    public final LazyValue lazyDao;

    public DatabaseGateway(Database database) {
        database.getClass();
        this.database = database;
        this.lazyDao = LazyFactory.synchronizedLazy(new LazyDaoInitializer(this));
    }
}
