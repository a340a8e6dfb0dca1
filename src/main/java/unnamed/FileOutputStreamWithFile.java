/*
 * An output stream wrapper over a FileOutputStream that also reports the File it writes to,
 * through CacheFileSource.getFile.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public final class FileOutputStreamWithFile extends OutputStreamWrapper implements CacheFileSource {
    public final File file;
    public final FileOutputStream stream;

    public FileOutputStreamWithFile(FileOutputStream fileOutputStream, File file) {
        super(fileOutputStream);
        // Keeps the stream typed as FileOutputStream alongside the reference held by the wrapper.
        this.stream = fileOutputStream;
        this.file = file;
    }

    @Override // unnamed.CacheFileSource
    public final File getFile() {
        return this.file;
    }
}
