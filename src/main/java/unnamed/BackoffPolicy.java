/*
 * Decides how a failure is retried: an implementation maps a FailureInfo to a RetryOptions value.
 * That value holds whether to retry, how long to wait before retrying, and whether to finish
 * quietly without reporting a failure. Loading the interface also builds a default timeout config
 * and runs begin() once, through the started constant.
 */
package unnamed;

public interface BackoffPolicy
{
    public static final TimeoutRetryPolicy.Config DEFAULT_TIMEOUT = new TimeoutRetryPolicy.Config(6000L);
    public static final boolean started = begin();

    RetryOptions createPolicy(final FailureInfo failure);

    static boolean begin() {
        new TimeoutRetryPolicy(6000L);
        return true;
    }

    default long getDelay() {
        return 0L;
    }

    public static final class RetryOptions
    {
        public static final RetryOptions COMPLETE_SILENTLY;
        public static final RetryOptions IMMEDIATE_RETRY;
        public static final RetryOptions NO_RETRY;
        public final boolean completeWithoutFailure;
        public final long delayMs;
        public final boolean shouldRetry;

        static {
            NO_RETRY = new RetryOptions(0L, false, false);
            IMMEDIATE_RETRY = new RetryOptions(500L, true, false);
            new RetryOptions(100L, true, false);
            COMPLETE_SILENTLY = new RetryOptions(0L, false, true);
        }

        public RetryOptions(final long delayMs, final boolean shouldRetry, final boolean completeWithoutFailure) {
            this.shouldRetry = shouldRetry;
            this.delayMs = delayMs;
            if (completeWithoutFailure) {
                // The check receives !shouldRetry, so the pair shouldRetry=true with
                // completeWithoutFailure=true hands it false, while COMPLETE_SILENTLY's (false,
                // true) hands it true.
                Preconditions2.check("shouldRetry must be false when completeWithoutFailure is set to true", shouldRetry ^ true);
            }
            this.completeWithoutFailure = completeWithoutFailure;
        }
    }
}
