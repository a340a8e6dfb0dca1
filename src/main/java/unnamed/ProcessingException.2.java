package unnamed;

/**
 * Unchecked, so it can pass through lambdas and interfaces that declare no checked exceptions.
 */
public class ProcessingException extends RuntimeException {
    public ProcessingException(String msg) {
        super(msg);
    }
}
