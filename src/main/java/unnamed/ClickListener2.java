/*
 * One click listener shared by two fragments, with its behaviour chosen by kind at construction.
 * Kind 0 forwards the click to the fine details presenter; any other kind launches a click-action
 * coroutine in the settings notification presenter's scope.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import ru.syredex.android.settings.notification.SettingsNotificationPresenter;

public final class ClickListener2 implements View.OnClickListener {
    public final BaseMvpFragment2 owner;
    public final int kind;

    public ClickListener2(BaseMvpFragment2 baseMvpFragment2, int i) {
        this.kind = i;
        this.owner = baseMvpFragment2;
    }

    @Override 
    public void onClick(View view) {
        int i = this.kind;
        BaseMvpFragment2 baseMvpFragment2 = this.owner;
        // The owner must be the fragment type that matches kind, or the cast throws
        // ClassCastException; for example, kind 1 with a FineDetailsFragment owner fails.
        switch (i) {
            case 0: {
                FineDetailsFragment fineDetailsFragment = (FineDetailsFragment) baseMvpFragment2;
                fineDetailsFragment.getPresenter().onButtonClick();
                return;
            }
            default: {
                SettingsNotificationFragment settingsNotificationFragment = (SettingsNotificationFragment) baseMvpFragment2;
                SettingsNotificationPresenter presenter = settingsNotificationFragment.getPresenter();
                Objects.requireNonNull(presenter);
                // The action runs as a coroutine, so onClick can return before the action
                // finishes.
                CoroutineLauncher.launch(PresenterScope.of(presenter), null, null, new SettingsNotificationClickAction(presenter, null), 3);
                return;
            }
        }
    }
}
