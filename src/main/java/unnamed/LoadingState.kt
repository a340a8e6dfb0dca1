/*
 * Lists the loading phases: none, in progress, failed or complete.
 */
package unnamed

enum class LoadingState {
    NO_LOADING,
    LOADING,
    ERROR,
    COMPLETE;
}
