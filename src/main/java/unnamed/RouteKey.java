/*
 * Key object whose equality, hash and text all rest on cacheKey.
 */
package unnamed;

import java.util.Set;

public final class RouteKey {

    public final long cacheKey;
    public final Integer alias;
    public final Set<String> tags;
    public final RoutePolicy policy;

    public RouteKey(
            Set<String> tags,
            RoutePolicy policy) {
        // The constructor always sets cacheKey to 398591036 and alias to 5; only tags and policy
        // come from the arguments.
        Integer integer = 5;
        this.cacheKey = 398591036L;
        this.alias = integer;
        this.tags = tags;
        this.policy = policy;
    }

    @Override
    public boolean equals(Object obj) {
        // tags, policy and alias play no part in equality, which matches hashCode using cacheKey
        // alone.
        if (obj instanceof RouteKey) {
            long cacheKey = ((RouteKey) obj).cacheKey;
            if (this.cacheKey == cacheKey) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.cacheKey);
    }

    @Override
    public String toString() {

        Integer alias = this.alias;
        long cacheKey = this.cacheKey;

        if (alias == null) {
            return cacheKey + " without alias";
        }
        // With alias 5 this gives "398591036 with alias 5".
        return cacheKey + " with alias " + alias;
    }
}
