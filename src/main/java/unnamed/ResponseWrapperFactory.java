package unnamed;

public final class ResponseWrapperFactory {
    public static final ResponseWrapperFactory INSTANCE = new ResponseWrapperFactory();

    /**
     * Wraps an unsuccessful response so the error path gets an HttpException.
     */
    public final retrofit2.HttpException wrap(retrofit2.Response<?> response) {
        return new retrofit2.HttpException(response);
    }
}
