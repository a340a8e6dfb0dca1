/*
 * Helpers for building bind-placeholder strings and for throwing a bare argument error.
 */
package unnamed;

import androidx.room.util.StringUtil;

import java.util.List;

public final class TextBuilders {
    public static String buildString(List bindData, StringBuilder stringBuilder, String template) {
        // Appends one comma-separated ? per bound item, then the template, so 3 items give "?,?,?"
        // before it.
        StringUtil.appendPlaceholders(stringBuilder, bindData.size());
        stringBuilder.append(template);

        return stringBuilder.toString();
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
