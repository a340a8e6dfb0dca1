package ru.syredex.android.prepay.revolution.extraservices.marketscreen;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;

import unnamed.AnalyticsManager;
import unnamed.ChangeListener;
import unnamed.CommonParamsLambda;
import unnamed.EmptyMaps;
import unnamed.LazyFactory2;
import unnamed.MapUtilsKt;
import unnamed.PaymentMethodType;
import unnamed.ResourceProvider;
import unnamed.ResultKeyHolder;

/**
 * Sends analytics for the extra-services market screen. Every event carries the parameters of the
 * currently selected item, when there is one.
 */
public final class ExtraServicesMarketTracker implements ChangeListener {
    public final AnalyticsManager tracker;
    public final ResourceProvider settings;
    public final NotificationModel notifier;
    public final PushNotifier messageSender;
    public MarketScreenArgs selectedItem;

    public ExtraServicesMarketTracker(
            @NotNull final AnalyticsManager tracker, @NotNull final ResourceProvider settings,
            final NotificationModel notifier, @NotNull final PushNotifier messageSender
    ) {
        this.tracker = tracker;
        this.notifier = notifier;
        this.messageSender = messageSender;
        this.settings = settings;
    }

    public final ResultKeyHolder commonParams = LazyFactory2.synchronizedLazy(new CommonParamsLambda(1, this));

    /**
     * Sends one event when the payment method changes. It carries the item parameters plus "value"
     * (the preferred type) and "history" (the current type).
     */
    @Override
    public final void onChanged(@NotNull PaymentMethodType preferredType, @NotNull PaymentMethodType currentType) {
        tracker.sendEvent(MapUtilsKt.plus(
                buildEventParams(), MapUtilsKt.mapOf(new Pair<>("value", preferredType.getValue()), new Pair<>("history", currentType.getValue()))
        ), 2131952153);
    }

    /**
     * Returns "type" and "category" of the selected item plus its extraAnalyticsParams. It returns
     * an empty map while nothing is selected, so events still go out, just without item keys.
     */
    public final Map<String, String> buildEventParams() {
        // The field is read once, so the null check and the uses see the same item.
        MarketScreenArgs selectedItem = this.selectedItem;
        if (selectedItem != null) {
            return MapUtilsKt.plus(
                    MapUtilsKt.mapOf(new Pair<>("type", selectedItem.serviceId), new Pair<>("category", selectedItem.type.getId())),
                    selectedItem.extraAnalyticsParams
            );
        }
        final EmptyMaps emptyMap = EmptyMaps.INSTANCE;
        return emptyMap;
    }
}
