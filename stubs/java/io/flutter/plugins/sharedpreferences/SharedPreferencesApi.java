// Stand-in for the shared_preferences Flutter plugin's legacy SharedPreferencesApi
// (io.flutter.plugins.sharedpreferences), which the registry does not serve (Flutter is not on
// Maven Central). No Dart code runs here, so no plugin message arrives; one handed in is answered
// with null (no result), as when no handler takes it.
package io.flutter.plugins.sharedpreferences;

import io.flutter.plugin.common.BasicMessageChannel;

public interface SharedPreferencesApi {

    final class Companion {
        /** Handles one channel message for api and answers it through reply. */
        public static void handleMessage(SharedPreferencesApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            reply.reply(null);
        }
    }
}
