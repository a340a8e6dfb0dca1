/*
 * Holds the data log tag, built by passing "Data" to LogTags.prefixed.
 */
package unnamed;

public final class DataKeys {
    public static final String dataTag = LogTags.prefixed("Data");
}
