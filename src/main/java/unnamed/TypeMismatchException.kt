/*
 * A ClassCastException subtype that can be built with or without a message.
 */
package unnamed

class TypeMismatchException : ClassCastException {
  constructor() {}

  constructor(message: String?) : super(message) {}
}
