/*
 * Dispatches clicks from several screens through one listener: the type fixed at construction
 * picks which fragment class the stored fragment is cast to and which presenter action runs.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.profile.inn.ProfileInnFragment;
import ru.syredex.android.settings.email.CollectEmailPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 select explicit cases; every other value falls to the default branch,
     * which expects a ReviewBottomDialogFragment.
     */
    public final int type;
    /**
     * Must be an instance of the class that the type expects, or the cast in onClick throws
     * ClassCastException.
     */
    public final androidx.fragment.app.f fragment;

    public ClickDispatcher(androidx.fragment.app.f fVar, int i) {
        this.type = i;
        this.fragment = fVar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CollectEmailFragment this$0 = (CollectEmailFragment) this.fragment;
                CollectEmailPresenter presenter = this$0.getPresenter();
                // The event is tracked through the presenter's analytics manager before the view
                // state is asked to close the screen.
                EventTracker.trackEventById(presenter.analyticsManager, 2131951919);
                presenter.getViewState().closeScreen();
                return;
            case 1:
                PaymentSuccessFragment3 this$02 = (PaymentSuccessFragment3) this.fragment;
                this$02.getPresenter().onButtonClicked();
                return;
            case 2:
                ProfileInnFragment this$03 = (ProfileInnFragment) this.fragment;
                this$03.getPresenter().onButtonClicked();
                return;
            default:
                ReviewBottomDialogFragment this$04 = (ReviewBottomDialogFragment) this.fragment;
                this$04.getPresenter().getViewState().close();
                return;
        }
    }
}
