/*
 * Builds the app's identity record from fixed values and one string resource, with the value of
 * every WebViewAction entry as the list of supported commands. loadAppInfo returns getAppInfo
 * directly without suspending, and each call builds a new AppInfo.
 */
package ru.syredex.android.common.app.info;

import android.content.Context;

import java.util.ArrayList;

import ru.syredex.android.webview.WebViewAction;

import kotlin.coroutines.Continuation;

import unnamed.NetworkStateMonitor;
import unnamed.DispatcherProvider;
import unnamed.ResourceProvider;

/**
 * Supplies app identity data: a static AppInfo (name, version, channel, platform and the web view
 * commands the app understands).
 */
public final class AppInfoProviderImpl implements AppInfoProvider {
    public final Context context;
    public final DispatcherProvider dispatchers;
    public final ResourceProvider resources;
    public final NetworkStateMonitor networkStateMonitor;

    public AppInfoProviderImpl(Context context, DispatcherProvider dispatchers, ResourceProvider resources, NetworkStateMonitor networkStateMonitor) {
        this.context = context;
        this.dispatchers = dispatchers;
        this.resources = resources;
        this.networkStateMonitor = networkStateMonitor;
    }

    /** The info is static, so it is there at once. */
    @Override
    public final Object loadAppInfo(Continuation<? super AppInfoProvider.AppInfo> continuation) {
        return getAppInfo();
    }

    @Override
    public final String getAppName() {
        return resources.getString(2131951718);
    }

    @Override
    public final AppInfoProvider.AppInfo getAppInfo() {
        // Uses the same resource id as getAppName, so both report the same name.
        String appName = resources.getString(2131951718);
        Iterable entries = WebViewAction.getEntries();
        ArrayList<String> actions = new ArrayList<>();
        // Actions keep the order in which getEntries yields them, one string per entry.
        for (WebViewAction action : (Iterable<WebViewAction>) entries) {
            actions.add(action.getValue());
        }
        // Version, channel and platform are constants, so only the name and the action list can
        // vary between builds of this record.
        return new AppInfoProvider.AppInfo(appName, "3.97.1", "AndroidReleaseFines", "Android", actions);
    }
}
