/*
 * Produces a fixed StreamConfig whatever it is given: createConfig ignores both the context and
 * the JSON and delegates to createDefaultConfig.
 */
package unnamed;

import org.json.JSONObject;

public final class DefaultConfigProvider implements ConfigProvider {

    public static StreamConfig createDefaultConfig(ConfigContext context) {
        StreamConfig.Priority priority = new StreamConfig.Priority(8);

        StreamConfig.Options options = new StreamConfig.Options(
                true,
                false,
                false
        );

        // The config expires one hour after creation, since 3600000 ms is 60 minutes.
        long expiresAt = System.currentTimeMillis() + 3600000L;

        return new StreamConfig(
                expiresAt,
                priority,
                options,
                10.0,
                1.2,
                60
        );
    }

    @Override
    public final StreamConfig createConfig(ConfigContext context, JSONObject json) {
        return createDefaultConfig(context);
    }
}
