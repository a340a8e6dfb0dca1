/*
 * Declares one method, refresh, with no arguments and no result.
 */
package unnamed;

public interface Reloadable {
    void refresh();
}
