package unnamed;

import java.io.IOException;

public abstract class IoErrorHandler {
    /**
     * Maps an IOException in the given context to an ErrorResult.
     */
    public abstract ErrorResult onIOException(IOException exception, ErrorContext context);
}
