/*
 * Handles a link tap on the profile transport screen, taking the link target first and a label
 * second. It logs an analytics event named by a string-resource prefix joined with the label. Then
 * it either opens the link through the view state or hands it to the router's deep-link navigator.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class TransportLinkHandler implements Function2 {
    public final ProfileTransportFragment fragment;

    public TransportLinkHandler(ProfileTransportFragment profileTransportFragment) {
        this.fragment = profileTransportFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        ProfileTransportFragment.Companion companion = ProfileTransportFragment.Companion;
        // Both arguments must be non-null; getClass throws NullPointerException before any event
        // is logged.
        str.getClass();
        str2.getClass();
        ProfileTransportPresenter presenter = this.fragment.getPresenter();
        // The label only shapes the event name. The routing choice below depends on the link
        // target alone.
        String eventName = StringConcat.concat(presenter.app.getString(R.string.profile_transport_link_analytics_prefix), str2);
        AnalyticsEvents.track(presenter.analyticsContainer, eventName);
        NumberFormat numberFormat = MoneyFormats.numberFormat;
        // Web links open in a dialog, anything else is routed as a deep link
        if (kotlin.text.c.l(str, "http", false)) {
            ((ProfileTransportView) presenter.getViewState()).openUrl(str);
        } else {
            presenter.router.getDeepLinkNavigator().open(str);
        }
        return Unit.INSTANCE;
    }
}
