/*
 * One click-listener class serves two fragments. The action code given at construction decides
 * which fragment type the owner is cast to and which presenter receives the click.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.webview.WebViewFragment;

public final class ActionClickListener2 implements View.OnClickListener
{
    public final BaseMvpFragment2 owner;
    /**
     * 0 routes the click to the toll-road details presenter. Any other value treats the owner as a
     * WebViewFragment.
     */
    public final int action;

    public ActionClickListener2(BaseMvpFragment2 baseMvpFragment, int action)
    {
        this.action = action;
        this.owner = baseMvpFragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:
                TollRoadDetailsFragment tollRoadDetailsFragment = (TollRoadDetailsFragment) owner;
                DelegatedProperty<Object>[] delegates = TollRoadDetailsFragment.propertyDelegates;
                tollRoadDetailsFragment.getPresenter52().handleClick();
                return;
            default:
                WebViewFragment webViewFragment = (WebViewFragment) owner;
                WebViewFragment.ArgsFactory argsFactory = WebViewFragment.factory;
                webViewFragment.getDefaultPresenter2().handleViewClick();
                return;
        }
    }
}
