/*
 * Cache validator that decides what to do with a network response given the cached one. A 304 with
 * a cached copy yields the new response's status, times and body, with headers merged over the
 * cached headers. A 2xx or listed status code yields the new response as is. Anything else,
 * including a 304 without a cached copy, is UNCHANGED.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import com.google.android.gms.common.util.ArrayUtils;

/**
 * Validates the {@link HttpResponse}. Process {@code statusCode 304}.
 */
public final class NotModifiedResponseMerger implements CacheValidator {
    public static final Set<Integer> NON_CACHEABLE_STATUS_CODES = ArrayUtils.setOf(new Integer[]{300, 301, 404, 405, 410, 414, 501});

    @Override
    public final CacheValidator.Cached fromCache(HttpResponse response) {
        return new CacheValidator.Cached(response);
    }

    @Override
    public final CacheValidator.Validated validate(HttpResponse response, HttpResponse response2) {
        CacheValidator.Validated validated;
        int i = response2.statusCode;
        if (i == 304 && response != null) {
            NetworkHeaders networkHeaders = response.headers;
            NetworkHeaders networkHeaders2 = response2.headers;
            networkHeaders.getClass();
            Map<String, List<String>> map = networkHeaders.data;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                linkedHashMap.put(entry.getKey(), CollectionsKt.b0((Collection) entry.getValue()));
            }
            for (Map.Entry<String, List<String>> entry2 : networkHeaders2.data.entrySet()) {
                String key = entry2.getKey();
                List<String> value = entry2.getValue();
                Locale locale = Locale.ROOT;
                // Keys from the 304 are lowercased with Locale.ROOT and replace cached entries
                // under the same key, while cached keys are copied unchanged. Example: cached
                // etag=[a] and new ETag=[b] give etag=[b].
                linkedHashMap.put(key.toLowerCase(locale), CollectionsKt.b0(value));
            }
            NetworkHeaders networkHeaders3 = new NetworkHeaders(MapUtilsKt.toMap(linkedHashMap));
            validated = new CacheValidator.Validated(new HttpResponse(response2.statusCode, response2.requestTime, response2.responseTime, networkHeaders3, null, response2.body));
        } else {
            if (!(200 <= i && i < 300)) {
                // Example: 500 is neither 2xx nor listed, so it is UNCHANGED, while 404 passes the
                // new response through.
                if (!NON_CACHEABLE_STATUS_CODES.contains(Integer.valueOf(i))) {
                    validated = CacheValidator.Validated.UNCHANGED;
                } else {
                    validated = new CacheValidator.Validated(response2);
                }
            } else {
                validated = new CacheValidator.Validated(response2);
            }
        }
        return validated;
    }
}
