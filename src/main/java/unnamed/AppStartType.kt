/*
 * Enumerates the ways an app start is classified, first starts versus normal.
 */
package unnamed

enum class AppStartType {
    FIRST_START_AFTER_CLEAR_DATA,
    FIRST_START_AFTER_FRESH_INSTALL,
    FIRST_START_AFTER_UPGRADE,
    NORMAL_START;
}
