/*
 * Moxy view contract for progress, content, empty, retry and error states. The interface-wide
 * AddToEndSingle strategy applies to every method except showSuccessMessage.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

@AddToEndSingle
public interface ProgressMvpView extends MvpView {
   void showProgress();

   void hideProgress();

   void showContent();

   void showEmptyState();

   /**
    * OneExecution keeps the success message from being replayed when the view is attached again.
    */
   @OneExecution
   void showSuccessMessage();

   void showRetryButton();

   void showErrorMessage();
}
