/*
 * Immutable lookup key that pairs an Api with its options and a tag; equality and hashing use all
 * three values, so it can serve as a hash map key.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions apiOptions;
    public final String tag;
    public final int hash;

    public ApiKey(Api api, Api.ApiOptions apiOptions, String tag) {
        this.api = api;
        this.apiOptions = apiOptions;
        this.tag = tag;
        // All three fields are final, so the hash is computed once here and hashCode returns it
        // unchanged.
        this.hash = Arrays.hashCode(new Object[]{api, apiOptions, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // A key of any other class is not equal, even if its values match.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return ObjectHelper.equal(this.api, apiKey.api) && ObjectHelper.equal(this.apiOptions, apiKey.apiOptions) && ObjectHelper.equal(this.tag, apiKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
