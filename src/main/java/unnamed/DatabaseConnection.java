package unnamed;

public interface DatabaseConnection extends AutoCloseable {
    SqliteStatement compileStatement(String query);

    /**
     * The default throws MissingImplementationError, so an implementation must override it before
     * it is called.
     */
    default boolean inTransaction2() {
        throw new MissingImplementationError(this + " does not implement inTransaction().");
    }
}
