/*
 * Singleton with two helpers. computeValue returns the int form of LazyHolder.instance's value.
 * showMessage sends an event built from a formatted error string.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MessageHelper implements ValueProvider {
    public static final MessageHelper INSTANCE = new MessageHelper();

    @Override
    public Object computeValue() {
        List list = ListHolder.items;
        return (int) LazyHolder.instance.get().getValue();
    }

    public static void showMessage(EventTracker tracker, ResourceFormatter formatter, String message) {
        // The map holds exactly one pair, formatted error string to message, and
        // R.string.error_text is passed as the second argument.
        tracker.sendEvent(MapsKt.linkedMapOf(new Pair[]{new Pair<>(formatter.getString(R.string.error), message)}), R.string.error_text);
    }
}
