/*
 * Unchecked exception built from a message only, with no cause.
 */
package unnamed;

public class RuntimeProcessingException extends RuntimeException {
    public RuntimeProcessingException(String msg) {
        super(msg);
    }
}
