/*
 * Result callback for the feed screen that ignores its argument. It sets the shown counter to zero
 * at once, then launches FeedNotificationsCountCoroutine in the presenter's scope.
 */
package unnamed;

import ru.syredex.android.feed.FeedPresenter;
import kotlin.reflect.KProperty2;

public final class FeedRefreshCallback implements ResultCallback {
  public final FeedFragment fragment;

  public FeedRefreshCallback(FeedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object p1) {
    KProperty2<?, ?, ?>[] arrayOfKProperty2 = FeedFragment.PROPERTIES;
    FeedPresenter feedPresenter = fragment.getPresenter42();
    ((MainScreenView) feedPresenter.getViewState()).showCounter(0);
    CoroutineBuilders2.launch(CoroutineScopes.getPresenterScope(feedPresenter), null, null,
        new FeedNotificationsCountCoroutine(feedPresenter, false, null), 3);
  }
}
