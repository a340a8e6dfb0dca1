package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    SqliteStatement compileStatement(String query);

    /**
     * The default throws NotImplementedError, so an implementation must override it before
     * it is called.
     */
    default boolean inTransaction2() {
        throw new kotlin.NotImplementedError(this + " does not implement inTransaction().");
    }
}
