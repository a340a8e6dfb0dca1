/*
 * Defines a cached string flag with an empty default and a flag holder, both built in the static
 * initializer from one shared FlagBuilder. getServerToken reads the flag's current value.
 */
package unnamed;

public final class ServerTokenFlags {
    public static final CachedStringValue serverTokenFlag;
    public static volatile String cachedToken = null;

    public static final TokenFlagHolder flagFactory;

    static {
        TokenSource factoryMode = TokenSource.INSTANCE;
        int defaultValue = FlagDefaults.value;
        FlagRequestHolder holder = new FlagRequestHolder(factoryMode, true, ImmutableHashSet.EMPTY);
        FlagBuilder builder = new FlagBuilder();
        builder.requestHolder = holder;
        flagFactory = new TokenFlagHolder(builder);
        serverTokenFlag = new CachedStringValue("__phenotype_server_token", builder, "");
    }

    public static String getServerToken() {
        return (String) serverTokenFlag.get();
    }
}
