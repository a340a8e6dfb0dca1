package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpPresenter;

import ru.syredex.android.feed.notifications.user.UserNotificationsFragment;
import ru.syredex.android.feed.notifications.user.UserNotificationsPresenter;

public final class UserNotificationsDeepLinkHandler implements Function1 {
    public final UserNotificationsFragment host;

    public UserNotificationsDeepLinkHandler(UserNotificationsFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        UserNotificationsFragment webViewHost = this.host;
        MvpPresenter presenter = (UserNotificationsPresenter) webViewHost.getPresenter();
        // Only this exact link closes the screen; all other links are ignored. str must be
        // non-null, or equals throws NullPointerException.
        if (str.equals("syredex://action/close")) {
            ((UserNotificationsView) presenter.getViewState()).close();
        }
        return Unit.INSTANCE;
    }
}
