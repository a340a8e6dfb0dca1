/*
 * Turns fine-screen actions into calls on one EventTracker. The calls are a default event by
 * resource id, an event by free-form name, the all-fines screen event with a category and a label,
 * and a details event that carries the amount and, when present, the transport. Each method builds
 * its payload and hands it to the tracker at once.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;

/**
 * Sends fine-screen analytics events. The field analytics holds the EventTracker every event goes
 * through.
 */
public final class FinesAnalyticsPresenter implements FinesAnalyticsContract {

    public final EventTracker analytics;
    public final FeatureToggles router;
    public final ResourceFormatter resources;
    public final CoroutineScopeProvider scopeHolder;
    public final DispatcherProvider paymentInfo;
    public long lastShownAmount;
    public boolean isPayButtonShownTracked;

    public FinesAnalyticsPresenter(EventTracker view, FeatureToggles router, ResourceFormatter resources, NotificationModel notificationModel, PushNotifier pushNotifier, CoroutineScopeProvider paymentRepository, DispatcherProvider paymentInfo) {
        // Every argument is checked before any field is assigned, so a null argument fails
        // construction with an error naming that parameter.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(resources, "resources");
        Intrinsics.checkNotNullParameter(notificationModel, "notificationModel");
        Intrinsics.checkNotNullParameter(pushNotifier, "pushNotifier");
        Intrinsics.checkNotNullParameter(paymentRepository, "paymentRepository");
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        this.analytics = view;
        this.router = router;
        this.resources = resources;
        this.scopeHolder = paymentRepository;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final void trackDefault() {
        this.analytics.trackEventById(R.string.analytics_fine_screen_default);
    }

    @Override
    public final void trackByName(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // The name reaches the tracker unchanged; only null is rejected, so an empty name is still
        // sent.
        this.analytics.trackEventByName(action);
    }

    @Override
    public final void trackFinesScreen() {
        // The map has two entries in this order: category, from the FINES category value, and
        // label, the localized text of R.string.fine.
        this.analytics.sendEvent(MapsKt.mapOf(new Pair<>("category", EventTracker.EventCategory.FINES.getValue()), new Pair<>("label", this.resources.getString(R.string.fine))), R.string.analytics_all_fine_screen);
    }

    /**
     * Run once when the fines list first shows: reports the all-fines screen.
     */
    public final void loadStatistics() {
        trackFinesScreen();
    }

    /**
     * Keys are localized strings rather than fixed names, and the LinkedHashMap keeps amount ahead
     * of transport. Example: showDetails(1500, null, id) sends the one-entry map {amount text:
     * 1500}, while a non-null transport such as "car" adds a second entry. actionId picks the
     * event.
     */
    public final void showDetails(long amount, String transport, int actionId) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(this.resources.getString(R.string.amount), Long.valueOf(amount));
        if (transport != null) {
            map.put(this.resources.getString(R.string.transport), transport);
        }
        Unit unit = Unit.INSTANCE;
        this.analytics.sendEvent(map, actionId);
    }
}
