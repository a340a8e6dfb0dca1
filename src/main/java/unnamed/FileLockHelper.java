/*
 * Holds an exclusive lock on a sidecar file whose path is the given path plus .lck. acquire
 * creates any missing parent directories, opens the lock file for writing and blocks in
 * FileChannel.lock until the lock is granted. Calls made while a channel is held do nothing. On
 * any failure the channel is closed and cleared, and an IllegalStateException naming the lock path
 * is thrown.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;

public final class FileLockHelper {

	public final String lockPath;

	public FileChannel channel;

	public FileLockHelper(String filePath) {
		this.lockPath = StringUtils3.concat(filePath, ".lck");
	}

	public final void acquire() throws IOException {
		String lockPath = this.lockPath;
		if (this.channel == null) {
			try {
				File file = new File(lockPath);
				File parentFile = file.getParentFile();
				if (parentFile != null) {
					parentFile.mkdirs();
				}

				FileChannel channel = new FileOutputStream(file).getChannel();
				this.channel = channel;
				if (channel != null) {
					channel.lock();
				}
			} catch (Throwable e) {
				AbstractInterruptibleChannel channel = this.channel;
				if (channel != null) {
					channel.close();
				}

				// Clearing the channel lets a later acquire call try again.
				this.channel = null;
				throw new IllegalStateException(StringConcat.concat("Unable to lock file: '", lockPath, "'."), e);
			}
		}
	}
}
