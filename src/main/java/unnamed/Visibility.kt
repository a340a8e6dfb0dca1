/*
 * Lists four visibility levels, from PUBLIC first to PRIVATE last.
 */
package unnamed

public enum class Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE;
}
