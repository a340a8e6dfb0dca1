/*
 * View contract for a fine details screen. With AddToEndSingle, each command replaces its earlier
 * call in the view state and is replayed to a reattached view. Commands marked OneExecution run
 * once and are not replayed, so dialogs hidden, links, messages and payment screens do not repeat.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface FineDetailsView extends MvpView {

	@OneExecution
	void hideDialog();

	void navigateBack();

	void setButtonEnabled(boolean enabled);

	void setLoading(boolean isLoading);

	void showAmountDetails(int discount, int total, String formattedAmount, String formattedDiscount, String formattedTotal);

	void showDialog(String title, String message);

	@OneExecution
	void showLink(String link);

	@OneExecution
	void showLoading();

	@OneExecution
	void showMessage(String resourceName);

	@OneExecution
	void showPaymentMethod(SbpPaymentArgs sbpPaymentArgs, String requestKey);

	void showProgress();

	void showSubtitle(String subtitle);

	void showTitle(String title);

	void showWarning(String warning);

	void showItems(List<? extends Object> itemsGroups);
}
