/*
 * Declares a string-keyed file cache whose entries are read through snapshots or changed through
 * edits, with Options holding default dispatcher, cleanup ratio, size bounds and file system.
 */
package unnamed;

public interface FileCache {

    public final class Options {
        public final kotlin.coroutines.e dispatcher = kotlin.coroutines.e.a;
        public final double cleanupRatio = 0.02d;
        /**
         * 10485760 bytes is 10 MiB; the maximum below, 262144000 bytes, is 250 MiB.
         */
        public final long minimumSize = 10485760;
        public final long maximumSize = 262144000;
        public final z46 fileSystem = rs3.a_4;
    }

    public interface EditTransaction {
        void abort();

        jc9.b getSnapshot();
    }

    public interface Snapshot extends AutoCloseable {
        uw7 getData();

        uw7 getMetadata();

        jc9.a edit();
    }

    jc9.a edit(String str);

    rs3 getFileSystem();

    jc9.b openSnapshot(String str);
}
