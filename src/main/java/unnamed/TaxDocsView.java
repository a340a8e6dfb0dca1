/*
 * Moxy view contract for the tax docs screen, which also joins the container, payment methods and
 * common view contracts. Under the type-level OneExecution, commands run once and are not
 * replayed. showItems, showFieldError, showSuccess and setProgress use AddToEndSingle instead, so
 * the latest call of each is kept and applied again when the view reattaches.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@OneExecution
public interface TaxDocsView extends MvpView, ContainerView, PaymentMethodsView, CommonView, MvpBaseView {
  @AddToEndSingle
  void showItems(List<? extends Object> paramList);

  void hideKeyboard();

  void showEmptyState2();

  void showDialog(ConfirmBigSumArgs paramConfirmBigSumArgs);

  void showProgress();

  void hideProgress();

  void showMessage(String paramString);

  @AddToEndSingle
  void showFieldError(String paramString, Integer paramInteger);

  @AddToEndSingle
  void showSuccess();

  void showChoice(SbpPaymentArgs paramSbpPaymentArgs, String paramString);

  @AddToEndSingle
  void setProgress(float paramFloat);

  void showStep(int paramInt);

  void showTitle(int paramInt);
}
