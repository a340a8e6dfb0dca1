/*
 * Wraps a FileOutputStream and counts the bytes that pass through, reported by getPosition. Every
 * write overload ends in the three-argument write, which adds the length only after the wrapped
 * stream accepts the bytes.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingFileOutputStream extends OutputStream implements PositionedOutput {
   public FileOutputStream stream;
   public long bytesWritten;

   @Override
   public final int getCount() {
      // hasByteCount returns false, so this yields 0.
      return this.hasByteCount() ? ((ByteCounter)(Object)this.stream).count : 0;
   }

   @Override
   public final void close() throws IOException {
      this.stream.close();
   }

   @Override
   public final long getPosition() {
      return this.bytesWritten;
   }

   public final boolean hasByteCount() {
      return false;
   }

   @Override
   public final void write(int value) throws IOException {
      this.write(new byte[]{(byte)value}, 0, 1);
   }

   @Override
   public final void write(byte[] buffer) throws IOException {
      this.write(buffer, 0, buffer.length);
   }

   @Override
   public final void write(byte[] buffer, int offset, int length) throws IOException {
      this.stream.write(buffer, offset, length);
      // A write that throws leaves the count unchanged.
      this.bytesWritten += (long)length;
   }
}
