/*
 * Declares no members, so it adds nothing beyond what SqliteStatement itself provides.
 */
package unnamed;

public final class NoOpCallback implements SqliteStatement {
}
