/*
 * Source contract: check whether loaded, load image data into a list, and release.
 */
package unnamed;

import java.util.ArrayList;

public interface LoadableSource {
    boolean isLoaded() throws LoadException;

    ArrayList load(ImageData imageData) throws LoadException;

    void release();
}
