package unnamed;

/**
 * Wraps values and throwables into Result2 success and failure cases.
 */
public final class ResultFactory implements ResultFactoryBase<Result2<?, ?>> {
    @Override
    public Result2.Success success(final Object value) {
        return new Result2.Success(value);
    }

    @Override
    public Result2.Failure failure(final Throwable throwable) {
        // A null throwable throws NullPointerException rather than building a failure.
        if (throwable != null) {
            return new Result2.Failure(throwable);
        } else {
            throw null;
        }
    }
}
