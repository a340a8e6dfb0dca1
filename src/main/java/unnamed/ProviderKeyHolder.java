/*
 * Derives a key string from a parsed message at construction. If the message is enabled, its text
 * goes with the context through PhenotypeUri.buildPackageScope; otherwise the text is used as is.
 */
package unnamed;

import android.content.Context;

public final class ProviderKeyHolder {
    public static volatile ProviderInstance cachedInstance;
    public static final Object lock = new Object();
    public final String key;

    public ProviderKeyHolder(Context context, ParsedMessage parsedMessage) {
        this.key = parsedMessage.isEnabled() ? PhenotypeUri.buildPackageScope(context, parsedMessage.getText()) : parsedMessage.getText();
        // resetLimit runs only after the text has been read into the key.
        parsedMessage.resetLimit();
    }
}
