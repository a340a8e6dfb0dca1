/*
 * Four named choices for handling a conflict, declared as plain enum constants.
 */
package unnamed

enum class ConflictPolicy {
    REPLACE,

    KEEP,

    APPEND,

    APPEND_OR_REPLACE
}
