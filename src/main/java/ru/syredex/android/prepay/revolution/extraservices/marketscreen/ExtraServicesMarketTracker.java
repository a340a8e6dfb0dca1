/*
 * Builds analytics parameter maps from the currently selected market item and sends one tracker
 * event each time onChanged reports a pair of payment method types. buildEventParams reads the
 * mutable selectedItem on every call, so each event reflects the item selected at that moment,
 * while commonParams wraps the same builder in a Lazy.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;

import unnamed.ChangeListener;
import unnamed.EventTracker;
import unnamed.LazyFactory2;
import unnamed.PaymentMethodType;
import unnamed.ResourceProvider;

public final class ExtraServicesMarketTracker implements ChangeListener {
    public final EventTracker tracker;
    public final ResourceProvider settings;
    public final NotificationModel notifier;
    public final PushNotifier messageSender;
    public MarketScreenArgs selectedItem;

    public ExtraServicesMarketTracker(
            @NotNull final EventTracker tracker, @NotNull final ResourceProvider settings,
            final NotificationModel notifier, @NotNull final PushNotifier messageSender
    ) {
        this.tracker = tracker;
        this.notifier = notifier;
        this.messageSender = messageSender;
        this.settings = settings;
    }

    /**
     * This initializer runs before the constructor body assigns the fields, which is harmless here
     * because it only hands over a reference to buildEventParams, and that method reads
     * selectedItem rather than the constructor-set fields.
     */
    public final Lazy<Map<String, String>> commonParams = LazyFactory2.INSTANCE.synchronizedLazy(this::buildEventParams);

    @Override
    public final void onChanged(@NotNull PaymentMethodType preferredType, @NotNull PaymentMethodType currentType) {
        // Keys from the right-hand map win in MapsKt.plus, so value and history override
        // same-named item params; with no selected item the event carries only these two keys.
        tracker.sendEvent(MapsKt.plus(
                buildEventParams(), MapsKt.mapOf(new Pair<>("value", preferredType.name()), new Pair<>("history", currentType.name()))
        ), 2131952153);
    }

    public final Map<String, String> buildEventParams() {
        MarketScreenArgs selectedItem = this.selectedItem;
        if (selectedItem != null) {
            // Extra analytics params are added last, so a key such as category in them replaces
            // the item's own type id.
            return MapsKt.plus(
                    MapsKt.mapOf(new Pair<>("type", selectedItem.getServiceId()), new Pair<>("category", selectedItem.getType().getId())),
                    selectedItem.getExtraAnalyticsParams()
            );
        }
        return MapsKt.emptyMap();
    }
}
