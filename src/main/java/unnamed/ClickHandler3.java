/*
 * Click listener whose type chooses the action. Type 0 dismisses a PaymentWebFragment. Any other
 * type launches a notification-settings job in the presenter scope of a
 * SettingsNotificationFragment.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.settings.notification.SettingsNotificationPresenter;

public final class ClickHandler3 implements View.OnClickListener {

  public final BaseMvpFragment2 target;

  /**
   * Must match the class of target, or onClick throws ClassCastException on the cast.
   */
  public final int type;

  public ClickHandler3(BaseMvpFragment2 target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        PaymentWebFragment fragment = (PaymentWebFragment) target;

        ValueReference[] properties = PaymentWebFragment.delegatedProperties;
        fragment.dismiss();
        break;
      default:
        SettingsNotificationFragment settingsFragment = (SettingsNotificationFragment) target;

        SettingsNotificationFragment.Companion companion = SettingsNotificationFragment.companion;
        SettingsNotificationPresenter presenter = settingsFragment.getPresenter50();
        // Null check: a missing presenter throws NullPointerException before the job is launched.
        presenter.getClass();
        // The job receives the presenter and a null second argument, and runs in the presenter's
        // own scope.
        CoroutineBuilders.launch(PresenterScope.scopeOf(presenter), null, null, new NotificationSettingsJob(presenter, null), 3);
        break;
    }
  }
}
