/*
 * Supplies a File through one getter, and each implementer chooses which file.
 */
package unnamed;

import java.io.File;

public interface CacheFileSource {
    public File getFile();
}
