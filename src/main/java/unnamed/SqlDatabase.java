/*
 * Closeable database abstraction with SQLite-style operations: transactions, compiled statements,
 * raw and argument-bound SQL, inserts, updates, queries, lock and open state, and write-ahead
 * logging control.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

  public abstract void beginTransaction();

  public abstract void closeConnection();

  public abstract SqliteStatementWrapper compileStatement(String sql);

  public abstract void endTransaction();

  public abstract void enableWriteAheadLogging();

  public abstract void execSQL(String sql);

  /**
   * Same as execSQL, but binds the given arguments into the statement.
   */
  public abstract void execSQLWithArgs(String sql, Object[] bindArgs);

  public abstract boolean inTransaction();

  public abstract long insert(String table, ContentValues values);

  public abstract boolean isDatabaseLocked();

  public abstract boolean isOpen();

  public abstract boolean isWriteAheadEnabled();

  /**
   * Builds its query from a ValueSink rather than from an SQL string.
   */
  public abstract Cursor query(ValueSink query);

  public abstract Cursor rawQuery(String sql);

  public abstract void setTransactionSuccessful();

  /**
   * Takes only values and where arguments, with no table or where-clause parameter.
   */
  public abstract int update(ContentValues values, Object[] whereArgs);

  /**
   * By default, release only closes the connection; implementations may override it.
   */
  public default void release() {
    closeConnection();
  }
}
