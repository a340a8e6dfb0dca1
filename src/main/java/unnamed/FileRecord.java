/*
 * Describes a file entry by key, name and timestamp, plus persistent, maxAge and lastModified
 * values. Only expired can change after construction, and it starts false.
 */
package unnamed;

public final class FileRecord {
    public final String key;
    public final String name;
    public final long timestamp;
    public boolean expired;
    public final boolean persistent;
    public final long maxAge;
    public final long lastModified;

    public FileRecord(String key, String name, long timestamp, boolean persistent, long maxAge, long lastModified) {
        this.key = key;
        this.name = name;
        this.timestamp = timestamp;
        this.expired = false;
        this.persistent = persistent;
        this.maxAge = maxAge;
        this.lastModified = lastModified;
    }

    public FileRecord(long timestamp, String key, String name) {
        // Short form for a non-persistent record with maxAge and lastModified both zero.
        this(key, name, timestamp, false, 0L, 0L);
    }
}
