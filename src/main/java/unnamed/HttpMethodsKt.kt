/*
 * Classifies HTTP method names by exact, case-sensitive comparison, so lowercase "get" counts as
 * needing a body.
 */
package unnamed

fun String.requiresBody(): Boolean = this != "GET" && this != "HEAD"

fun String.isMutatingMethod(): Boolean =
    this == "POST" || this == "PATCH" || this == "PUT" || this == "DELETE" || this == "MOVE"
