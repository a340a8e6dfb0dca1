package unnamed;

public final class ResponseWrapperFactory {
    public static final ResponseWrapperFactory INSTANCE = new ResponseWrapperFactory();

    /**
     * Wraps an unsuccessful response so the error path gets a ConnectionException.
     */
    public final ConnectionException wrap(HttpResponseWrapper httpResponseWrapper) {
        return new ConnectionException(httpResponseWrapper);
    }
}
