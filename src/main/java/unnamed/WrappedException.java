package unnamed;

// unnamed.WrappedException
public final class WrappedException extends RuntimeException {
    /**
     * Unchecked wrapper that keeps both the message and the original cause.
     */
    public WrappedException(String str, Throwable cause) {
        super(str, cause);
    }
}
