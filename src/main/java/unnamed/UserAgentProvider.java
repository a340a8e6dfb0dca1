/*
 * Produces a user-agent string: a fixed set of name/version pairs is joined once at construction,
 * and whatever agents the store holds when getUserAgent is called are appended after it.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {
    public final UserAgentStore agentStore;
    public final String userAgent;

    public UserAgentProvider(Set<StringPair> set, UserAgentStore userAgentStore) {
        this.userAgent = joinAgents(set);
        this.agentStore = userAgentStore;
    }

    /**
     * Formats each pair as key/value and separates pairs with single spaces in iteration order,
     * with no trailing space; for example, {(app, 1.2), (os, 14)} gives "app/1.2 os/14", and an
     * empty set gives an empty string.
     */
    public static String joinAgents(Set<StringPair> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<StringPair> it = set.iterator();
        while (it.hasNext()) {
            StringPair stringPair = it.next();
            sb.append(stringPair.getKey());
            sb.append('/');
            sb.append(stringPair.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getUserAgent() {
        UserAgentStore userAgentStore = this.agentStore;
        Set setUnmodifiableSet;
        // The store's set is copied while holding its lock, so concurrent changes do not affect
        // this call; the copy keeps the original iteration order.
        synchronized (userAgentStore.agents) {
            setUnmodifiableSet = Collections.unmodifiableSet(new LinkedHashSet<>(userAgentStore.agents));
        }
        // With no stored agents, the fixed string is returned unchanged; otherwise one space joins
        // it to the joined store agents.
        if (setUnmodifiableSet.isEmpty()) {
            return this.userAgent;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.userAgent);
        sb.append(' ');
        sb.append(joinAgents(setUnmodifiableSet));
        return sb.toString();
    }
}
