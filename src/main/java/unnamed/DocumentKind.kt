/*
 * Three document kinds, each carrying a short lowercase string value.
 */
package unnamed

enum class DocumentKind(val value: String) {
    TRANSPORT("car"),
    DL("dl"),
    INN("inn"),
    ;

    companion object
}
