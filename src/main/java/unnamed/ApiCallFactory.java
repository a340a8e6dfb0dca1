/*
 * Contract for API access: two lookups that return a DeferredValue, and a factory that builds
 * RequestCall objects.
 */
package unnamed;

import java.util.List;

public interface ApiCallFactory {
    DeferredValue findByTag(String str);

    DeferredValue getCurrentState();

    RequestCall createRequest(String str, List list, RequestParams requestParams, ReadActiveFlagFunction readActiveFlagFunction);
}
