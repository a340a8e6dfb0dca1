package unnamed;

import ru.syredex.android.common.database.Database;

public final class DatabaseDaoFactory implements Provider {
    public final Object provider;

    public DatabaseDaoFactory(Database database) {
        // getClass() is a null check: a null database throws NullPointerException here.
        database.getClass();
        this.provider = database;
    }

    public DatabaseDaoFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Builds a new FinesCacheCleaner on every call from the stored database, or the one the
        // wrapped provider supplies.
        Database database = this.provider instanceof Database
                ? (Database) this.provider
                : (Database) ((Provider) this.provider).get();
        return new FinesCacheCleaner(database);
    }
}
