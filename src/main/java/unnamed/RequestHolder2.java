/*
 * Holds an API request, a listener, a retryable flag taken from withToken, and a volatile cached
 * token that starts as null.
 */
package unnamed;

public final class RequestHolder2 {
    public volatile String cachedToken = null;
    public final ApiRequest request;
    public final boolean retryable;
    public final RequestListener listener;

    public RequestHolder2(ApiRequest apiRequest, boolean withToken, RequestListener parseJson) {
        this.request = apiRequest;
        this.retryable = withToken;
        this.listener = parseJson;
    }
}
