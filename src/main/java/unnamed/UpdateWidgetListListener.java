/*
 * Fragment result listener for the feed: when the result bundle has update_widget_list_extra_key
 * set to true, it asks the feed presenter to refresh its widgets.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.util.Property;

public final class UpdateWidgetListListener implements Function2 {
    public final FeedFragment fragment;

    public UpdateWidgetListListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        Bundle bundle = (Bundle) result;
        Property<?, ?>[] properties = FeedFragment.PROPERTIES;
        // getBoolean returns false for a missing key, so a result without the key changes nothing.
        if (bundle.getBoolean("update_widget_list_extra_key")) {
            fragment.getPresenter().refreshWidgets(true);
        }
        // Returns Unit because Kotlin callers expect a Function2 that returns Unit.
        return Unit.INSTANCE;
    }
}
