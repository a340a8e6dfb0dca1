/*
 * Builds a RoomConfig open helper from the stored context and each configuration's name and
 * callback.
 */
package unnamed;

import android.content.Context;

public final class SupportOpenHelperFactory implements SupportOpenHelper.Factory {
    public final Context context;

    @Override
    public final SupportOpenHelper create(SupportOpenHelper.Configuration configuration) {
        String name = configuration.name;
        SupportOpenHelper.Callback callback = configuration.callback;
        // A null callback throws NullPointerException here, before the name is checked.
        callback.getClass();
        // Null or empty names go to Preconditions5.fail; null is returned only if that call comes
        // back normally.
        if (name != null && name.length() != 0) {
            return new RoomConfig(this.context, name, callback, true, true);
        } else {
            Preconditions5.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
    }

    public SupportOpenHelperFactory(Context context) {
        this.context = context;
    }
}
