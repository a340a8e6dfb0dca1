/*
 * Maps each remaining row of a Cursor to a ContextRecord: column 1 is the id, column 2 an int
 * converted by EnumConverter, and column 3 Base64 text decoded to bytes. format joins its
 * arguments, for example ("v", 1, 2, ".") gives "v1.2".
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorListMapper implements LocalEventStore.Function {
    public static String format(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        ArrayList mutableList = new ArrayList<>();
        // Reading starts from the cursor's current position; an exhausted or empty cursor gives an
        // empty list.
        while (cursor.moveToNext()) {
            ContextRecord.Builder builder = TokenBuilder.builder();
            builder.setId(cursor.getString(1));
            builder.type = EnumConverter.fromInt(cursor.getInt(2));
            String string2 = cursor.getString(3);
            // A null column stays null instead of being decoded; flag 0 is Base64.DEFAULT.
            builder.data = string2 == null ? null : Base64.decode(string2, 0);
            mutableList.add(builder.build());
        }
        return mutableList;
    }
}
