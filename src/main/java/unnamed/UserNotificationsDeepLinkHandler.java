package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.MvpPresenter;

import ru.syredex.android.feed.notifications.user.UserNotificationsFragment;

public final class UserNotificationsDeepLinkHandler implements Function1 {
    public final UserNotificationsFragment host;

    public UserNotificationsDeepLinkHandler(UserNotificationsFragment host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        String link = (String) obj;
        MvpPresenter presenter = this.host.getPresenter();
        // Only this exact link closes the screen; all other links are ignored. link must be
        // non-null, or equals throws NullPointerException.
        if (link.equals("syredex://action/close")) {
            ((UserNotificationsView) presenter.getViewState()).close();
        }
        return Unit.INSTANCE;
    }
}
