/*
 * Prepared SQLite statement: parameters are bound by position, step advances through result rows,
 * and getters read columns of the current row by index.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
    default boolean isFirstColumnTrue() {
        // Reads column 0 of the current row as a long; any non-zero value, such as 1 or 5, gives
        // true.
        return getLong(0) != 0;
    }

    void bindBlob(int position, byte[] data);

    void bindDouble(int position, double value);

    void bindLong(int position, long value);

    void bindNull(int position);

    void bindString(int position, String value);

    void clearBindings();

    byte[] getBlob(int position);

    int getColumnCount();

    String getColumnName(int position);

    double getDouble(int position);

    long getLong(int position);

    String getString(int position);

    boolean isNull(int position);

    void reset();

    /**
     * Returns true while a current row is available; TaxSearchFunction loops on it to read every
     * row.
     */
    boolean step();
}
