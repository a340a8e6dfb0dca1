/*
 * Shared constant keys, each pairing a string name with the class of value stored under it, such
 * as a Throwable for "cause" or an Integer for the counts. Most are NamedKey instances with both
 * flags false.
 */
package unnamed;

import coil.request.Tags;

public final class MetricKeys {
    public static final NamedKey causeKey =
            new NamedKey(
                    "cause",
                    Throwable.class,
                    false,
                    false);
    /**
     * The rate-limit and sampling counts use Integer, while the rate-limit period has its own
     * RateLimitPeriod type.
     */
    public static final NamedKey ratelimitCountKey =
            new NamedKey(
                    "ratelimit_count",
                    Integer.class,
                    false,
                    false);
    public static final NamedKey samplingCountKey =
            new NamedKey(
                    "sampling_count",
                    Integer.class,
                    false,
                    false);
    public static final NamedKey ratelimitPeriodKey =
            new NamedKey(
                    "ratelimit_period",
                    RateLimitPeriod.class,
                    false,
                    false);
    public static final NamedKey skippedKey =
            new NamedKey(
                    "skipped",
                    Integer.class,
                    false,
                    false);
    /**
     * group_by is the only RepeatableKey and the only key with both flags true. It accepts any
     * Object value.
     */
    public static final RepeatableKey groupByKey =
            new RepeatableKey(
                    "group_by",
                    Object.class,
                    true,
                    true);
    public static final NamedKey forcedKey =
            new NamedKey(
                    "forced",
                    Boolean.class,
                    false,
                    false);
    /**
     * tags is the only key built as a MapEntryWriter, with its first flag false and its second
     * flag true.
     */
    public static final MapEntryWriter tagsKey =
            new MapEntryWriter(
                    "tags",
                    Tags.class,
                    false,
                    true);
    public static final NamedKey stackSizeKey =
            new NamedKey(
                    "stack_size",
                    StackSize.class,
                    false,
                    false);
}
