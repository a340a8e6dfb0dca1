/*
 * Implements ip by passing both JSON objects to gp.a. rethrow wraps any throwable in a
 * RuntimeException.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonMergerAdapter implements io.appmetrica.analytics.impl.ip {
    public static void rethrow(Throwable e) {
        throw new RuntimeException(e);
    }

    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        return io.appmetrica.analytics.impl.gp.a(jSONObject, jSONObject2);
    }
}
