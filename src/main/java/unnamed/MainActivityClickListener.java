/*
 * Click handler for the main activity: each click records a question-click event through the
 * presenter's tracker, then asks the presenter's router to navigate back.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.R;
import ru.syredex.android.main.MainActivity;
import ru.syredex.android.main.MainActivityPresenter;
import kotlin.reflect.KProperty;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] properties = MainActivity.presenterPropertyDelegates;
        MainActivityPresenter presenter = this.activity.getPresenter();
        // The event is tracked before navigation, with a string resource ID as the event key.
        EventTracker.trackEventById(presenter.eventTracker, R.string.event__main_question_click);

        presenter.router.navigateBack();
    }
}
