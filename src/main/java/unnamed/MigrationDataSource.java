/*
 * Declares a loader that takes a MigrationRunner and a continuation and returns an object.
 */
package unnamed;

public interface MigrationDataSource<T> {
    Object load(MigrationRunner migrationRunner, sa2 continuation);
}
