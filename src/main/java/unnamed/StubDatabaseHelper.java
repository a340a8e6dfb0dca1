/*
 * Implements SqlOpenHelper and DelegatingOpenHelper with no working behaviour. getDelegate returns
 * null, and every other member, constructor included, throws a NullPointerException through throw
 * null, so no instance can be made.
 */
package unnamed;

import androidx.room.DelegatingOpenHelper;

public final class StubDatabaseHelper implements SqlOpenHelper, DelegatingOpenHelper {
  @Override
  public SqlOpenHelper getDelegate() {
    return null;
  }

  @Override
  public synchronized void close() {
    throw null;
  }

  @Override
  public String getDatabaseName() {
    throw null;
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    throw null;
  }

  @Override
  public SqlDatabase getWritableDatabase() {
    throw null;
  }

  public StubDatabaseHelper() {
    throw null;
  }
}
