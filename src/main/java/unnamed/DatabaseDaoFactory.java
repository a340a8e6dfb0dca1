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
        // Builds a new FinesCacheCleaner on every call from the database the wrapped provider
        // supplies.
        Database database = (Database) ((Provider) this.provider).get();
        return new FinesCacheCleaner(database);
    }
}
