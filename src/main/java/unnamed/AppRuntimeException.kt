/*
 * An unchecked exception that carries either no message or a given, possibly null, message.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor() {
    }

    constructor(message: String?) : super(message) {
    }
}
