package unnamed;

/**
 * Wraps values and throwables into Result success and failure cases.
 */
public final class ResultFactory {
    public Result.Success success(final Object value) {
        return new Result.Success(value);
    }

    public Result.Failure failure(final Throwable throwable) {
        // A null throwable throws NullPointerException rather than building a failure.
        if (throwable != null) {
            return new Result.Failure(throwable);
        } else {
            throw null;
        }
    }
}
