/*
 * Request body that streams a file. contentLength reads the file's current length on every call,
 * and writeTo opens a new FileInputStream each time and copies the whole file into the sink.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import okio.Timeout;

public final class FileRequestBody extends Hashing {
  public final KeyProvider2 contentType;
  public final File file;

  public FileRequestBody(KeyProvider2 keyProvider2, File file) {
    this.contentType = keyProvider2;
    this.file = file;
  }

  @Override // unnamed.Hashing
  public final long contentLength() {
    // File.length returns 0 for a missing file, so the reported length and the later open can
    // disagree.
    return this.file.length();
  }

  @Override // unnamed.Hashing
  public final KeyProvider2 contentType() {
    return this.contentType;
  }

  @Override // unnamed.Hashing
  public final void writeTo(ByteSink sink) {
    try {
      File file = this.file;
      // Throws NullPointerException when no file was given.
      file.getClass();
      InputStreamSource source = new InputStreamSource(new FileInputStream(file), Timeout.NONE);
      try {
        sink.writeAll(source);
      } catch (Throwable th) {
        // On a write failure the source is closed with the original throwable attached, and the
        // original is rethrown.
        try {
          throw th;
        } finally {
          CloseableUtil.closeSuppressed(source, th);
        }
      }
      // Reached only when writeAll succeeds, so the source is closed exactly once.
      source.close();
    } catch (Throwable exception) {
      // Checked exceptions such as FileNotFoundException are rethrown unchanged, though writeTo
      // declares none.
      throw rethrowUnchecked(exception);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
