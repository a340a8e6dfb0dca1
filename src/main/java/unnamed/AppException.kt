/*
 * An unchecked exception with no message; the code-taking constructor delegates to the empty one.
 */
package unnamed

class AppException() : RuntimeException() {
    constructor(code: Int) : this()
}
