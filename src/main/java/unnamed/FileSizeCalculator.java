/*
 * Sums sizes in bytes recursively: a plain file counts its own length, and a directory counts the
 * total of everything below it.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class FileSizeCalculator {
	public final Context context;

	public FileSizeCalculator (final Context context) {
		this.context = context;
	}

	public static long directorySize (final File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		File[] listFiles = file.listFiles();
		// listFiles returns null when a directory cannot be listed, so such a directory
		// contributes 0.
		if (listFiles != null) {
			for (int i = 0; i < listFiles.length; i += 1) {
				size += directorySize(listFiles[i]);
			}
		}
		return size;
	}
}
