/*
 * Bundles the app, backend API and database into one object whose fields are set once by the
 * constructor and read directly.
 */
package unnamed;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;

public final class AppDependencies {
    public final App app;
    public final BackendApi config;
    public final Database database;

    public AppDependencies(App app2, BackendApi backendApi, Database database2) {
        app = app2;
        config = backendApi;
        database = database2;
    }
}
