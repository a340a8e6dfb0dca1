/*
 * Declares methods to log named events with an origin and a Bundle of parameters, set default
 * parameters, a user id and a screen name, and read user properties, identifiers and the current
 * screen.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsBridge {
    void logEvent(String origin, String name, Bundle params);

    void setDefaultEventParameters(Bundle params);

    void setUserId(String userId);

    void setScreenName(String screenName);

    void logSubscribedEvent(String origin, String name, Bundle params);

    List getUserProperties(String origin, String name);

    int getMaxUserProperties(String origin);

    Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

    String getAppInstanceId();

    long getSessionId();

    String getAppId();

    String getCurrentScreenName();

    String getCurrentScreenClass();
}
