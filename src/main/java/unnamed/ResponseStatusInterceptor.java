/*
 * OkHttp interceptor that unwraps the JSON envelope returned by the api, payments and test hosts,
 * and by any request with a non-blank dynamic_url_for_photos header. intercept sends the request
 * once, and executeWithStatusHandling then reads the status field. "ok" replaces the body with the
 * response field, and "wait" sleeps, then resends the original request with the server's params
 * merged into its query. "captcha" throws VerificationResult, and anything else throws
 * ApiException built by parseError. Other hosts and non-2xx responses pass through untouched.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import ru.syredex.android.common.test.TestHelper;

public final class ResponseStatusInterceptor implements Interceptor {
    /** The backend API; the Retrofit client is built on it unless TestHelper names a test host. */
    public static final String BASE_URL = "https://api.service.example/105/api/";
    public static final String PAYMENTS_URL = "https://payment.service.example/";

    public final Moshi jsonConverter;
    public final RequestIdInterceptor requestTransformer;
    /** Host of the test server chosen in TestHelper's settings, read like the api host; or null. */
    public final String testHost;

    public ResponseStatusInterceptor(Moshi moshi, RequestIdInterceptor requestIdInterceptor, TestHelper testHelper) {
        this.jsonConverter = moshi;
        this.requestTransformer = requestIdInterceptor;
        HttpUrl testUrl = apiBaseUrl(testHelper);
        // With no test server configured, apiBaseUrl returns BASE_URL itself, so testHost stays
        // null and only the api and payments hosts match.
        this.testHost = testUrl.equals(HttpUrl.get(BASE_URL)) ? null : testUrl.host();
    }

    /**
     * BASE_URL, or its path on the test server when TestHelper's settings name one (a host such as
     * "127.0.0.1:8080", or a URL with its scheme, "http://127.0.0.1:8080"; plain hosts use http).
     */
    public static HttpUrl apiBaseUrl(TestHelper testHelper) {
        HttpUrl base = HttpUrl.get(BASE_URL);
        String serverHost = testHelper.getServerHost();
        if (serverHost == null || serverHost.trim().isEmpty()) {
            return base;
        }
        HttpUrl server = HttpUrl.parse(serverHost.contains("://") ? serverHost : "http://" + serverHost);
        if (server == null) {
            return base;
        }
        return base.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    /**
     * A missing error object, or one the Moshi adapter reads as null, yields Error(0, null, null,
     * null). Exceptions from the adapter itself propagate to the caller.
     */
    public final ru.syredex.android.common.entities.Error parseError(JSONObject json) throws JSONException, java.io.IOException {
        if (json.has("error")) {
            String errorJson = json.getJSONObject("error").toString();
            errorJson.getClass();
            ru.syredex.android.common.entities.Error error = this.jsonConverter.adapter(ru.syredex.android.common.entities.Error.class).fromJson(errorJson);
            if (error == null) {
                return new ru.syredex.android.common.entities.Error(0, null, null, null);
            }
            return error;
        }
        return new ru.syredex.android.common.entities.Error(0, null, null, null);
    }

    public final Response executeWithStatusHandling(Interceptor.Chain realChain, LinkedHashMap<String, String> map) {
        try {
            boolean expectsEnvelope;
            Request originalRequest = realChain.request();
            Request request;
            // map is non-null only on a wait retry. realChain.request() is always the chain's
            // original request, so each retry merges into the original URL, and params from
            // earlier waits do not build up.
            if (map != null) {
                HttpUrl originalUrl = originalRequest.url();
                // Map each distinct query name of the current URL to its first value.
                Map<String, String> currentParams = new LinkedHashMap<>();
                for (String name : originalUrl.queryParameterNames()) {
                    currentParams.put(name, originalUrl.queryParameter(name));
                }
                // Server params override the current ones: for ?a=1&b=2 and params {b=3, c=4}, the
                // URL ends with a=1&b=3&c=4. Removing each name before adding it collapses
                // repeated names to one value.
                LinkedHashMap<String, String> mergedParams = new LinkedHashMap<>(currentParams);
                mergedParams.putAll(map);
                HttpUrl.Builder urlBuilder = originalUrl.newBuilder();
                // Replace every merged parameter in the URL.
                for (String key : mergedParams.keySet()) {
                    urlBuilder.removeAllQueryParameters(key);
                    urlBuilder.addQueryParameter(key, mergedParams.get(key));
                }
                HttpUrl httpUrl = urlBuilder.build();
                Request rebuilt = originalRequest.newBuilder().url(httpUrl).build();
                // Only rebuilt requests pass through requestTransformer.withRequestIds; the first
                // attempt is sent as given.
                request = this.requestTransformer.withRequestIds(rebuilt);
            } else {
                request = originalRequest;
            }
            String host = request.url().host();
            HttpUrl apiUrl = null;
            try {
                apiUrl = HttpUrl.get(BASE_URL);
            } catch (IllegalArgumentException e) {
            }
            String apiHost = apiUrl != null ? apiUrl.host() : null;
            HttpUrl paymentsUrl = null;
            try {
                paymentsUrl = HttpUrl.get(PAYMENTS_URL);
            } catch (IllegalArgumentException e) {
            }
            String paymentsHost = paymentsUrl != null ? paymentsUrl.host() : null;
            if (host.equals(apiHost) || host.equals(paymentsHost) || host.equals(testHost)) {
                expectsEnvelope = true;
            } else {
                String header = originalRequest.header("dynamic_url_for_photos");
                expectsEnvelope = (header == null || StringsKt.isBlank(header)) ? false : true;
            }
            Response response = realChain.proceed(request);
            // Non-envelope and unsuccessful responses are returned as they are, with the body
            // unread.
            if (!expectsEnvelope || !response.isSuccessful()) {
                return response;
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return response;
            }
            JSONObject json;
            // string() consumes the body, so from here every path returns a new body or throws;
            // the original response can no longer be returned.
            String responseJson = responseBody.string();
            try {
                json = new JSONObject(responseJson);
            } catch (JSONException exception) {
                // A body that is not a JSON object becomes ApiException with an empty Error.
                throw new ApiException(new ru.syredex.android.common.entities.Error(0, null, null, null));
            }
            MediaType responseContentType = responseBody.contentType();
            if (!json.has("status")) {
                throw new ApiException(parseError(json));
            }
            String status = json.getString("status");
            if (status != null) {
                // Each case rechecks with equals, so a colliding hash falls through to the
                // ApiException below, as any unknown status does.
                switch (status.hashCode()) {
                    case 3548:
                        if (status.equals("ok")) {
                            String responseText = json.getString("response");
                            // The new body keeps the original content type and carries the text of
                            // the response field.
                            ResponseBody updatedBody = ResponseBody.create(responseContentType, responseText);
                            return response.newBuilder().body(updatedBody).build();
                        }
                        break;
                    case 3641717:
                        if (status.equals("wait")) {
                            JSONObject waitJson = json.getJSONObject("wait");
                            // timeout is in seconds: a timeout of 3 sleeps 3000 ms before
                            // resending.
                            long timeoutMs = waitJson.getLong("timeout") * 1000L;
                            JSONObject paramsJson = waitJson.optJSONObject("params");
                            LinkedHashMap<String, String> extractedParams;
                            if (paramsJson != null) {
                                extractedParams = new LinkedHashMap<>();
                                for (Iterator<String> keyIterator = paramsJson.keys(); keyIterator.hasNext();) {
                                    String key = keyIterator.next();
                                    extractedParams.put(key, paramsJson.getString(key));
                                }
                            } else {
                                // Without params, the retry resends the original request
                                // unchanged, with no request ids added.
                                extractedParams = null;
                            }
                            // Wait for the given timeout, then repeat the request with the returned params.
                            Thread.sleep(timeoutMs);
                            return executeWithStatusHandling(realChain, extractedParams);
                        }
                        break;
                    case 552567418:
                        if (status.equals("captcha")) {
                            String captchaUrl = json.getJSONObject("captcha").getString("url");
                            captchaUrl.getClass();
                            // This is thrown inside the try, so the catch below rethrows it
                            // unchanged, as it does ApiException.
                            throw new VerificationResult(captchaUrl);
                        }
                        break;
                }
            }
            throw new ApiException(parseError(json));
        } catch (Throwable thrown) {
            // Everything thrown in the try, including InterruptedException from the sleep, leaves
            // through rethrow as the same object.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        // A null map makes the first attempt go out exactly as the chain received it.
        return executeWithStatusHandling(chain, null);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // throwable propagates as itself. Writing throw rethrow(...) tells the compiler that the
        // catch never completes normally.
        throw (T) thrown;
    }
}
