/*
 * Applies a list of trim paths to a Path, last item first, skipping null and hidden entries.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import androidx.core.graphics.PathUtils;

public final class PathTransformList {
    public final ArrayList<TrimPath> items = new ArrayList<>();

    public final void transformPath(Path path) {
        ArrayList<TrimPath> items = this.items;

        for (int i = items.size() - 1; i >= 0; --i) {
            TrimPath trimPath = (TrimPath) items.get(i);
            Matrix matrix = PathUtils.matrix;
            // Hidden trim paths leave the path untouched
            if (trimPath != null && !trimPath.hidden) {
                // Start and end are divided by 100 and the offset by 360, so a start of 25 and an
                // offset of 90 both pass 0.25.
                PathUtils.applyTrimPath(path, trimPath.start.getValue() / 100.0F, trimPath.end.getValue() / 100.0F, trimPath.offset.getValue() / 360.0F);
            }
        }

    }
}
