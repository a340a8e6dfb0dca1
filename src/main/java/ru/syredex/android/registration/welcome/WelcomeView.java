package ru.syredex.android.registration.welcome;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Every method but openRegistration uses AddToEndSingle, so only its latest call is kept and
 * replayed to a newly attached view.
 */
@AddToEndSingle
public interface WelcomeView extends MvpView
{
    void initAdapter(final List<WelcomeActivity.Item> items);
    void smoothScrollToPosition(final int position);
    void selectFirstPage();
    void updateText(final int position, final int pageCount, final int padding, final boolean next);
    void updateBackgroundColor(final int color);
    @OneExecution
    void openRegistration();
}
