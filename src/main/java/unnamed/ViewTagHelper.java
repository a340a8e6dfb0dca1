/*
 * Reads a TagHolder stored under the helper's view tag id, returning null when the tag is absent
 * or of another type. Loading the class also runs ViewTags.init once.
 */
package unnamed;

import android.view.View;

public final class ViewTagHelper {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        ViewTags.init();
    }

    public static final TagHolder getTagHolder(View view) {
        Object tag = view.getTag(R.id.tag_helper_tag);
        if (tag instanceof TagHolder) {
            return (TagHolder) tag;
        }
        return null;
    }
}
