/*
 * Adapts a DiskLruCache to the DiskCache interface. Caller keys are hashed with SHA-256 before
 * they reach the cache, and the cache's editor and snapshot objects are wrapped in EditorImpl and
 * SnapshotImpl. An editor's a() and a snapshot's t0() convert one into the other for the same
 * entry. Both do so inside a block synchronized on the cache's lock object h, so the two steps of
 * each handover run as one locked unit.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import okio.ByteString;
import okio.FileSystem;
import okio.Path;

public final class DiskCacheImpl implements DiskCache {
    public final FileSystem fileSystem;
    public final DiskLruCache diskLruCache;

    /**
     * Wraps one DiskLruCache editor; a() and abort() both call editor.a, passing true and false
     * respectively.
     */
    public static final class EditorImpl implements DiskCache.b {
        public final DiskLruCache.a editor;

        public EditorImpl(DiskLruCache.a editor) {
            this.editor = editor;
        }

        @Override
        public final SnapshotImpl a() {
            DiskLruCache.a editor = this.editor;
            DiskLruCache diskLruCache = editor.this$0;
            DiskLruCache.c itemSnapshot;
            // Both steps share one synchronized block on h, so q for this entry's key runs
            // straight after editor.a(true) with no other step locked on h between them.
            synchronized (diskLruCache.h) {
                editor.a(true);
                itemSnapshot = diskLruCache.q(editor.a.a);
            }
            // A null from q is passed on as null instead of an empty wrapper.
            if (itemSnapshot != null) {
                return new SnapshotImpl(itemSnapshot);
            }
            return null;
        }

        @Override
        public final void abort() {
            this.editor.a(false);
        }
    }

    public static final class SnapshotImpl implements DiskCache.c {
        public final DiskLruCache.c snapshot;

        public SnapshotImpl(DiskLruCache.c snapshot) {
            this.snapshot = snapshot;
        }

        @Override
        public final Path j() {
            DiskLruCache.c snapshot = this.snapshot;
            if (!snapshot.b) {
                // j() and getData() read index 0 and index 1 of the same path list c, so the two
                // paths are always offered in that order.
                return snapshot.a.c.get(0);
            }
            Checks.illegalState("snapshot is closed");
            return null;
        }

        @Override
        public final Path getData() {
            DiskLruCache.c snapshot = this.snapshot;
            if (!snapshot.b) {
                return snapshot.a.c.get(1);
            }
            Checks.illegalState("snapshot is closed");
            return null;
        }

        @Override
        public final EditorImpl t0() {
            DiskLruCache.c snapshot = this.snapshot;
            DiskLruCache diskLruCache = snapshot.this$0;
            DiskLruCache.a editorEdit;
            synchronized (diskLruCache.h) {
                // The snapshot is closed before d is asked for an editor on the same key, all
                // within one locked block.
                snapshot.close();
                editorEdit = diskLruCache.d(snapshot.a.a);
            }
            if (editorEdit != null) {
                return new EditorImpl(editorEdit);
            }
            return null;
        }

        @Override
        public final void close() {
            this.snapshot.close();
        }
    }

    public DiskCacheImpl(long maxSize, FileSystem fileSystem, Path directory, CoroutineContext cleanupDispatcher) {
        this.fileSystem = fileSystem;
        // fileSystem is kept in its own field, so getFileSystem does not need to reach into the
        // cache.
        this.diskLruCache = new DiskLruCache(maxSize, fileSystem, directory, cleanupDispatcher);
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final EditorImpl a(String str) {
        ByteString byteString = ByteString.d_3;
        // The caller's string is hashed with SHA-256 and turned back into a string, so a() and b()
        // reach the same entry for the same input; a null from d yields null.
        String key = ByteString.a.c(str).d("SHA-256").h();
        DiskLruCache.a editor = this.diskLruCache.d(key);
        if (editor != null) {
            return new EditorImpl(editor);
        }
        return null;
    }

    @Override
    public final SnapshotImpl b(String str) {
        ByteString byteString = ByteString.d_3;
        // Uses the same key derivation as a(); a null from q yields null.
        String key = ByteString.a.c(str).d("SHA-256").h();
        DiskLruCache.c snapshot = this.diskLruCache.q(key);
        if (snapshot != null) {
            return new SnapshotImpl(snapshot);
        }
        return null;
    }
}
