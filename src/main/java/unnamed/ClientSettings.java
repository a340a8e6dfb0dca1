/*
 * Holds the account, requested scopes, authority and auth token type for a client. It also derives
 * allScopes by merging scopes with the scope sets held in extras.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    /**
     * The only non-final field; the constructor never sets it, so it stays null until it is
     * assigned.
     */
    public Integer version;
    public final Account account;
    public final Set scopes;
    public final Map extras;
    public final String authority;
    public final String authTokenType;
    public final FlagsKey flags;
    public final Set allScopes;

    public static final class Builder {
        public Account account;
        public ScopeSet options;
        public String name;
        public String tag;
    }

    public ClientSettings(Account account, Set set, String authority, String authTokenType) {
        this.account = account;
        // A null set becomes the shared empty set, so scopes is never null.
        // Collections.unmodifiableSet is a view, so later changes to the caller's set still show
        // through.
        this.scopes = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        this.extras = Collections.EMPTY_MAP;
        this.authority = authority;
        this.authTokenType = authTokenType;
        this.flags = FlagsKey.INSTANCE;
        // allScopes is built from a HashSet copy, so unlike scopes it does not follow later
        // changes to the caller's set.
        Set set2 = new HashSet<>(this.scopes);
        // extras is always the empty map here, so the loop body never runs and allScopes ends up
        // as an unmodifiable copy of scopes.
        for (ApiScopes apiScopes : (Collection<ApiScopes>) this.extras.values()) {
            apiScopes.getClass();
            set2.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(set2);
    }
}
