/*
 * Routes a click to one of two close actions chosen by the type code given at construction. Type 0
 * treats the held fragment as a NotEnoughDataDialog, reports an analytics event and closes the
 * screen through its presenter; any other type treats it as a PaymentWebFragment and calls its
 * close handler.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter;

public final class DialogClickListener
  implements View.OnClickListener
{
  public final int type;
  public final androidx.fragment.app.f fragment;
  
  public DialogClickListener(androidx.fragment.app.f fragment, int type)
  {
    this.type = type;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    int i = type;
    androidx.fragment.app.f current = fragment;
    switch (i)
    {
      case 0:
      {
        NotEnoughDataDialog dialog = (NotEnoughDataDialog)current;
        NotEnoughDataPresenter presenter = dialog.getPresenter();
        AnalyticsReporter.reportEvent(presenter.analytics, 2131952159);
        presenter.getViewState().closeScreen();
        return;
      }
      default:
      {
        // Every non-zero type lands here, so the fragment must be a PaymentWebFragment or the cast
        // throws ClassCastException.
        PaymentWebFragment paymentFragment = (PaymentWebFragment)current;
        paymentFragment.onCloseClick();
        return;
      }
    }
  }
}
