/*
 * Abstract database callback that stores a version, name and hash and leaves schema work to
 * subclasses. Subclasses supply table creation and dropping, the open and migration hooks, and a
 * schema check. The check returns a Status2.
 */
package unnamed;

public abstract class SchemaCallbackBase implements DatabaseCallback {

    public final int version;

    public final String name;

    public final String hash;

    public SchemaCallbackBase(int version, String name, String hash) {
        this.version = version;
        this.name = name;
        this.hash = hash;
    }

    public abstract void createTables(DatabaseConnection connection);

    public abstract void dropTables(DatabaseConnection connection);

    public abstract void onOpen(DatabaseConnection connection);

    public abstract void onPreMigrate(DatabaseConnection connection);

    public abstract void onPostMigrate(DatabaseConnection connection);

    public abstract void onDestructiveMigration(DatabaseConnection connection);

    public abstract Status2 validateSchema(DatabaseConnection connection);

    /**
     * Result of validateSchema: a validity flag paired with a message, both fixed at construction.
     */
    public static final class Status2 {

        public final boolean valid;

        public final String message;

        public Status2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
