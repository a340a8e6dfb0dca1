package ru.syredex.android.common.app.info;

import android.content.Context;

import java.util.ArrayList;

import ru.syredex.android.webview.WebViewAction;

import unnamed.AnalyticsTracker;
import unnamed.BuildersKt;
import unnamed.ClientIdProvider;
import unnamed.CollectionSizes;
import unnamed.ContinuationImpl;
import unnamed.DispatcherProvider;
import unnamed.ExtraAppInfoForAnalytics;
import unnamed.ResourceProvider;

/**
 * Supplies app identity data: a static AppInfo, the client id and extra analytics info. The extra
 * info is computed off the calling thread.
 */
public final class AppInfoProviderImpl implements AppInfoProvider {
    public final Context context;
    public final DispatcherProvider dispatchers;
    public final ResourceProvider resources;
    public final ClientIdProvider clientIdProvider;
    public final AnalyticsTracker analyticsTracker;

    public AppInfoProviderImpl(Context context, DispatcherProvider dispatchers, ResourceProvider resources, ClientIdProvider clientIdProvider, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.dispatchers = dispatchers;
        this.resources = resources;
        this.clientIdProvider = clientIdProvider;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final Object getExtraAppInfo(ContinuationImpl continuation) {
        // Builds the extra analytics info on the IO dispatcher and suspends the caller until it
        // finishes.
        return BuildersKt.withContext(dispatchers.getIo(), new ExtraAppInfoForAnalytics(this, null), continuation);
    }

    @Override
    public final String getClientId() {
        return clientIdProvider.getClientId();
    }

    @Override
    public final AppInfoProvider.AppInfo getAppInfo() {
        String appName = resources.getString(2131951718);
        Iterable entries = WebViewAction.getEntries();
        // Presizes the list to the entries' size when it is known, otherwise to 10.
        ArrayList<String> actions = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(entries, 10));
        // Action values keep the order in which getEntries returns them.
        for (WebViewAction action : (Iterable<WebViewAction>) entries) {
            actions.add(action.getValue());
        }
        // Version and build labels are literals, so a new release must change them here.
        return new AppInfoProvider.AppInfo(appName, "3.97.1", "AndroidReleaseFines", "Android", actions);
    }
}
