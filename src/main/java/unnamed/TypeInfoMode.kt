/*
 * Enumerates three type-info modes; their order fixes their ordinals.
 */
package unnamed

enum class TypeInfoMode {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
