/*
 * Exposes shared app dependencies: the router, Diagnostics, API client, TaskExecutor2 and Android
 * Context.
 */
package unnamed;

import android.content.Context;

public interface AppComponent3 {
	AppRouter getRouter();

	Diagnostics getPreferences();

	ApiClient getApiClient();

	TaskExecutor2 getErrorHandler();

	Context getContext();
}
