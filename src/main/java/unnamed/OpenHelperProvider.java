/*
 * Callable factory that builds a SQLiteOpenHelper from a RoomConfig. It resolves where the
 * database file lives, creates a RoomConfig.OpenHelper with a new DatabaseCallback plus the
 * config's schema callback and allowDataLoss flag, and then applies the config's write-ahead
 * logging setting. Each invoke builds a new helper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class OpenHelperProvider implements Function0 {
    public final RoomConfig params;

    public OpenHelperProvider(RoomConfig roomConfig) {
        this.params = roomConfig;
    }

    @Override
    public final Object invoke() {
        RoomConfig roomConfig = this.params;
        String str = roomConfig.databaseName;
        SQLiteOpenHelper helper;
        // With a name and inNoBackupDir set, the helper receives an absolute path under the
        // context's no-backup files directory, so "app.db" becomes a file named app.db in that
        // directory; otherwise the name, possibly null, is passed on unchanged.
        if (str != null && roomConfig.inNoBackupDir) {
            Context context = roomConfig.context;
            File filesDir = context.getNoBackupFilesDir();
            // requireNonNull throws NullPointerException when getNoBackupFilesDir yields null,
            // instead of building a path relative to nothing.
            File file = new File(Objects.requireNonNull(filesDir), str);
            Context context2 = roomConfig.context;
            String absolutePath = file.getAbsolutePath();
            RoomConfig.DatabaseCallback databaseCallback = new RoomConfig.DatabaseCallback();
            OpenHelperSpec.SchemaCallback schemaCallback = roomConfig.schemaCallback;
            boolean allowDataLoss = roomConfig.allowDataLoss;
            helper = new RoomConfig.OpenHelper(context2, absolutePath, databaseCallback, schemaCallback, allowDataLoss);
        } else {
            Context context = roomConfig.context;
            String str2 = roomConfig.databaseName;
            RoomConfig.DatabaseCallback databaseCallback = new RoomConfig.DatabaseCallback();
            OpenHelperSpec.SchemaCallback schemaCallback = roomConfig.schemaCallback;
            boolean allowDataLoss = roomConfig.allowDataLoss;
            helper = new RoomConfig.OpenHelper(context, str2, databaseCallback, schemaCallback, allowDataLoss);
        }
        // The write-ahead logging setting is applied to the helper from either branch.
        helper.setWriteAheadLoggingEnabled(roomConfig.writeAheadLogging);
        return helper;
    }
}
