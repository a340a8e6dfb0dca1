/*
 * Forwards each overridden analytics call unchanged to a wrapped AnalyticsBridge, so the delegate
 * can be used wherever an AnalyticsBridgeBase is expected. No method adds logic, validation or
 * caching. Results and exceptions come straight from the delegate, so behaviour changes belong in
 * the delegate rather than here.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class DelegatingSessionWrapper extends AnalyticsBridgeBase {

    /**
     * Receiver of each call; it is set once in the constructor and never replaced, so the wrapper
     * stays bound to one bridge.
     */
    public final AnalyticsBridge delegate;

    public DelegatingSessionWrapper(AnalyticsBridge delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String eventName, String destination, Bundle eventProperties) {
        delegate.logEvent(eventName, destination, eventProperties);
    }

    @Override
    public final void setDefaultEventParameters(Bundle defaultParameters) {
        delegate.setDefaultEventParameters(defaultParameters);
    }

    @Override
    public final void setUserId(String userId) {
        delegate.setUserId(userId);
    }

    @Override
    public final void setScreenName(String screenName) {
        delegate.setScreenName(screenName);
    }

    @Override
    public final void logSubscribedEvent(String namespace,
            String event, Bundle eventProperties) {
        delegate.logSubscribedEvent(namespace, event, eventProperties);
    }

    /**
     * Returns the delegate's raw List as is; no element type is declared, so callers must cast the
     * entries.
     */
    @Override
    public final List getUserProperties(String origin, String propertyPattern) {
        return delegate.getUserProperties(origin, propertyPattern);
    }


    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    /**
     * includeInternalProperties is passed through untouched, so any filtering of internal
     * properties is done by the delegate.
     */
    @Override
    public final Map getUserPropertiesMap(String origin, String propertyPattern,
            boolean includeInternalProperties) {
        return delegate.getUserPropertiesMap(origin, propertyPattern, includeInternalProperties);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    /**
     * No caching happens here: each call asks the delegate again for the session id.
     */
    @Override
    public final long getSessionId() {
        return delegate.getSessionId();
    }

    @Override
    public final String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }
}
