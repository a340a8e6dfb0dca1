/*
 * Moxy view contract for a tax details screen that a presenter drives through its view state. The
 * interface-level AddToEndSingle strategy governs every method without its own annotation, so the
 * latest call of each such command is kept and replayed to a newly attached view. Methods marked
 * OneExecution are delivered once and are not replayed on reattachment.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.feed.widget.base.WidgetText;
import ru.syredex.android.payment.PaymentTypesModel;
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter;

/**
 * Default strategy for every method below that carries no annotation of its own.
 */
@AddToEndSingle
public interface TaxDetailsView extends MvpView {

  /**
   * Not replayed after reattachment, so navigation fires only once per call.
   */
  @OneExecution
  void navigateBack();

  @OneExecution
  void navigateToPayment();

  /**
   * Unannotated, so the last enabled state is restored when the view reattaches.
   */
  void setButtonsEnabled(boolean isPaidVisible, boolean isPayVisible);

  @OneExecution
  void showCounter(int itemCount);

  @OneExecution
  void showMessage(String message);

  @OneExecution
  void showRetry();

  @OneExecution
  void showTaxPayment(long amount, long fineAmount);

  void showPaymentTypes(int taxId, long amount, PaymentTypesModel.PaymentTypes paymentTypes, TaxLoader.TaxInfo taxInfo);

  void showPayment(String title, int main, String textFirst, int textFirstColor,
      String textSecond, String unpaidTaxes, boolean isEmpty);

  @OneExecution
  void showPaymentMethod(TaxLoader.TaxInfo taxData);

  /**
   * Under the default strategy the last refreshing flag is restored on reattachment.
   */
  void setRefreshing(boolean refreshing);

  @OneExecution
  void showPolicy(TaxDataBundle bundle);

  void showItems(List<?> items);

  @OneExecution
  void showServerError(ru.syredex.android.common.entities.Error error);

  void showContent();

  void showFines(List<?> items);

  void hideLoading();

  void showDetails(WidgetText ruleViolated, WidgetText fineAmount, WidgetText payBefore,
      String supplier);

  @OneExecution
  void showTaxStatus(Tax tax, Tax.Status status);

  @OneExecution
  void showTitle(int title);

  void setPaidVisible(boolean visible);

  void showEmpty();

  @OneExecution
  void showCancelled();

  void showDebt(long ittAmount, String fineTotalAmount, String totalAmount, boolean isVisible);

  void hideContent();

  /**
   * One-shot so the success feedback is not shown again when the view reattaches.
   */
  @OneExecution
  void showSuccess();

  @OneExecution
  void showIncorrectDialog(IncorrectDataArgs data);

  @OneExecution
  void showLoading();

  @OneExecution
  void showMoveToPaid(boolean showGoToButton, MoveToPaidTaxPresenter.TaxInfo args);

  void setPayButton(TaxLoader.TaxInfo taxData, SimplePayButtonConfig config);

  void showList(List<?> list);
}
