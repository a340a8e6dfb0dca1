package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responses from the api host, the payments host, or requests with a non-blank
 * dynamic_url_for_photos header are read as a JSON envelope keyed by "status". Any other request
 * passes through unchanged.
 */
public final class ResponseStatusInterceptor implements Interceptor {
    public final Moshi jsonConverter;
    public final RequestIdInterceptor requestTransformer;

    public ResponseStatusInterceptor(Moshi moshi, RequestIdInterceptor requestIdInterceptor) {
        this.jsonConverter = moshi;
        this.requestTransformer = requestIdInterceptor;
    }

    /**
     * A missing "error" field and a null adapter result both yield the default Error. A malformed
     * "error" object throws JSONException.
     */
    public final ru.syredex.android.common.entities.Error parseError(JSONObject jSONObject) throws JSONException {
        if (jSONObject.has("error")) {
            String jSONObject2 = jSONObject.getJSONObject("error").toString();
            jSONObject2.getClass();
            ru.syredex.android.common.entities.Error error = (ru.syredex.android.common.entities.Error) this.jsonConverter.adapter(ru.syredex.android.common.entities.Error.class, MoshiUtil.NO_ANNOTATIONS).fromJson(jSONObject2);
            if (error == null) {
                return new ru.syredex.android.common.entities.Error(0, null, null, null, 12, null);
            }
            return error;
        }
        return new ru.syredex.android.common.entities.Error(0, null, null, null, 12, null);
    }

    /**
     * map is null on the first pass. On a wait retry it carries the params to write into the query
     * string.
     */
    public final Response executeWithStatusHandling(RealChain realChain, LinkedHashMap map) {
        try {
            boolean z;
            Request originalRequest = realChain.request;
            Request request;
            if (map != null) {
                HttpUrl originalUrl = originalRequest.url;
                // Collect the distinct query parameter names of the current URL.
                List<String> queryNamesAndValues = originalUrl.queryNamesAndValues;
                Set queryNames;
                if (queryNamesAndValues == null) {
                    queryNames = EmptySet.INSTANCE;
                } else {
                    // The list alternates name and value, so there are at most size / 2 distinct
                    // names. A load factor of 1 avoids a rehash at that size.
                    LinkedHashSet names = new LinkedHashSet<>(queryNamesAndValues.size() / 2, 1.0F);
                    kotlin.ranges.a progression = kotlin.ranges.d.f(kotlin.ranges.d.g(0, queryNamesAndValues.size()), 2);
                    int index = progression.a;
                    int last = progression.b;
                    int step = progression.c;
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            // Only even positions are read here, because the odd slots hold
                            // values.
                            Object name = queryNamesAndValues.get(index);
                            name.getClass();
                            names.add(name);
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                    queryNames = Collections.unmodifiableSet(names);
                    queryNames.getClass();
                }
                Iterable iterable = (Iterable) queryNames;
                int capacity;
                // Capacity is never below 16.
                Map currentParams = new LinkedHashMap<>((capacity = MapCapacityKt.mapCapacity(CollectionSizeKt.collectionSizeOrDefault(iterable, 10))) < 16 ? 16 : capacity);
                // Map each name to its first value in the URL.
                for (Object o : iterable) {
                    String name = (String) o;
                    name.getClass();
                    List<String> namesAndValues = originalUrl.queryNamesAndValues;
                    String value;
                    lookup: {
                        if (namesAndValues != null) {
                            kotlin.ranges.a progression = kotlin.ranges.d.f(kotlin.ranges.d.g(0, namesAndValues.size()), 2);
                            int i = progression.a;
                            int last = progression.b;
                            int step = progression.c;
                            if (step > 0 && i <= last || step < 0 && last <= i) {
                                while (true) {
                                    // On a match, i++ moves to the value slot right after the
                                    // name.
                                    if (name.equals(namesAndValues.get(i))) {
                                        i++;
                                        value = namesAndValues.get(i);
                                        break lookup;
                                    }
                                    if (i == last) {
                                        break;
                                    }
                                    i += step;
                                }
                            }
                        }
                        value = null;
                    }
                    currentParams.put(o, value);
                }
                // Entries from map are added after the current params, so a name present in both
                // takes map's value.
                LinkedHashMap mergedParams = MapUtilsKt.plus(new LinkedHashMap<>(currentParams), map);
                HttpUrl.Builder urlBuilder = originalRequest.url.newBuilder();
                // Replace every merged parameter in the URL.
                for (String key : (Set<String>) mergedParams.keySet()) {
                    key.getClass();
                    if (urlBuilder.encodedQueryNamesAndValues != null) {
                        // Builder names are stored encoded, so the key is canonicalized before
                        // comparing.
                        String encodedKey = UrlCanonicalizer.canonicalize(key, 0, 0, " \"'<>#&=", 83);
                        List list = urlBuilder.encodedQueryNamesAndValues;
                        list.getClass();
                        // Walks pairs from the end so that removing a pair does not shift pairs
                        // still to visit. With 3 pairs, i goes 4, 2, 0.
                        int i = list.size() - 2;
                        int last = ProgressionUtil.lastElement(i, 0, -2);
                        if (last <= i) {
                            while (true) {
                                List current = urlBuilder.encodedQueryNamesAndValues;
                                current.getClass();
                                if (encodedKey.equals(current.get(i))) {
                                    List valueList = urlBuilder.encodedQueryNamesAndValues;
                                    valueList.getClass();
                                    valueList.remove(i + 1);
                                    List nameList = urlBuilder.encodedQueryNamesAndValues;
                                    nameList.getClass();
                                    nameList.remove(i);
                                    List remaining = urlBuilder.encodedQueryNamesAndValues;
                                    remaining.getClass();
                                    // An emptied list is set to null, which also ends the walk.
                                    if (remaining.isEmpty()) {
                                        urlBuilder.encodedQueryNamesAndValues = null;
                                        break;
                                    }
                                }
                                if (i == last) {
                                    break;
                                }
                                i -= 2;
                            }
                        }
                    }
                    // Every occurrence was removed above, so each merged name appears exactly once
                    // after this.
                    urlBuilder.addQueryParameter(key, (String) mergedParams.get(key));
                }
                HttpUrl httpUrl = urlBuilder.build();
                Request.Builder requestBuilder = originalRequest.newBuilder();
                requestBuilder.url = httpUrl;
                Request rebuilt = new Request(requestBuilder);
                // Only retries go through requestTransformer. The first pass sends the original
                // request untouched.
                request = this.requestTransformer.transform(rebuilt);
            } else {
                request = originalRequest;
            }
            String host = request.url.host;
            HttpUrl apiUrl = null;
            // A parse failure leaves the host null.
            try {
                HttpUrl.Builder builder3 = new HttpUrl.Builder();
                builder3.parse(null, "https://api.service.example/105/api/");
                apiUrl = builder3.build();
            } catch (IllegalArgumentException e) {
            }
            String apiHost = apiUrl != null ? apiUrl.host : null;
            HttpUrl paymentsUrl = null;
            try {
                HttpUrl.Builder builder4 = new HttpUrl.Builder();
                builder4.parse(null, "https://payment.service.example/");
                paymentsUrl = builder4.build();
            } catch (IllegalArgumentException e2) {
            }
            String paymentsHost = paymentsUrl != null ? paymentsUrl.host : null;
            // The header is read from originalRequest, not from the rebuilt request.
            if (kotlin.text.c.h(host, apiHost) || kotlin.text.c.h(host, paymentsHost)) {
                z = true;
            } else {
                originalRequest.getClass();
                String header = originalRequest.headers.get("dynamic_url_for_photos");
                z = (header == null || StringsKt.isBlank(header)) ? false : true;
            }
            Response response = realChain.proceed(request);
            // Plain responses and unsuccessful responses are returned unchanged.
            if (!z || !response.isSuccessful) {
                return response;
            }
            ResponseBody responseBody = response.body;
            if (responseBody == null) {
                return response;
            }
            JSONObject json;
            // The body is consumed here. From this point every path returns a new body or throws,
            // and non-JSON text ends in the default Error.
            String responseJson = responseBody.string();
            try {
                json = new JSONObject(responseJson);
            } catch (JSONException exception) {
                throw new ApiException(new ru.syredex.android.common.entities.Error(0, null, null, null, 12, null));
            }
            MediaType responseContentType = responseBody.contentType();
            if (!json.has("status")) {
                throw new ApiException(parseError(json));
            }
            // A missing or unknown status, or a string whose hash matches but whose text differs,
            // falls through to the ApiException below.
            String responseResponse = json.getString("status");
            if (responseResponse != null) {
                switch (responseResponse.hashCode()) {
                    case 3548:
                        if (responseResponse.equals("ok")) {
                            ResponseBody.Companion companion = ResponseBody.Companion;
                            String responseJsonResponse = json.getString("response");
                            responseJsonResponse.getClass();
                            companion.getClass();
                            StringResponseBody updatedBody = ResponseBody.Companion.create(responseJsonResponse, responseContentType);
                            Response.Builder responseBuilder = response.newBuilder();
                            responseBuilder.body = updatedBody;
                            return responseBuilder.build();
                        }
                        break;
                    case 3641717:
                        if (responseResponse.equals("wait")) {
                            JSONObject jSONObject = json.getJSONObject("wait");
                            // The timeout is given in seconds. For example, 3 becomes 3000 ms.
                            long timeoutMs = jSONObject.getLong("timeout") * 1000L;
                            JSONObject sourcesJson = jSONObject.optJSONObject("params");
                            LinkedHashMap extractedParams;
                            if (sourcesJson != null) {
                                Iterator<String> iterator = sourcesJson.keys();
                                iterator.getClass();
                                KeyIterable keys = IteratorAdapter.asKeyIterable(iterator);
                                extractedParams = new LinkedHashMap<>();
                                for (Iterator keyIterator = keys.iterator(); keyIterator.hasNext();) {
                                    Object key2 = keyIterator.next();
                                    extractedParams.put(key2, sourcesJson.getString((String) key2));
                                }
                            } else {
                                extractedParams = null;
                            }
                            // Wait for the given timeout, then repeat the request with the returned params.
                            Pair pair = new Pair<>(timeoutMs, extractedParams);
                            InterceptDelayCoroutine delayBlock = new InterceptDelayCoroutine(pair, null);
                            CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, delayBlock);
                            // Each further wait recurses once more. A wait without params retries
                            // with map null, which means the unmodified request.
                            return executeWithStatusHandling(realChain, extractedParams);
                        }
                        break;
                    case 552567418:
                        if (responseResponse.equals("captcha")) {
                            String captchaUrl = json.getJSONObject("captcha").getString("url");
                            captchaUrl.getClass();
                            throw new VerificationResult(captchaUrl);
                        }
                        break;
                }
            }
            throw new ApiException(parseError(json));
        } catch (Throwable thrown) {
            // Lets checked exceptions such as JSONException escape unchanged without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    /**
     * The first pass runs with no extra params.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return executeWithStatusHandling((RealChain) chain, null);
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
