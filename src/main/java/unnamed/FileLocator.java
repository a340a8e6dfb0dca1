/*
 * Abstracts where files live: cache and files directories, plus lookup by name or by transport,
 * directory and name.
 */
package unnamed;

import java.io.File;

public interface FileLocator {
    File getCacheDir();

    File getFile(String fileName);

    File getFilesDir();

    File resolveFile(String transportName, String fileDirectory, String fileName);
}
