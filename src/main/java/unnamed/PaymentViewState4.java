/*
 * Every PaymentV2SbpView call follows the same three steps: the command goes to
 * viewCommands.beforeApply so its strategy can queue it, the call goes straight to each attached
 * view, and afterApply runs only when at least one view got it. Progress, bank name, select-bank
 * visibility, amount and setListeners use AddToEndSingleStrategy, so the queue keeps only the
 * newest command of each kind. Errors, the cancel dialog, the bank chooser and saving to the
 * bundle use OneExecutionStateStrategy, so each is held until a view receives it and is then
 * dropped.
 */
package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.payment_v2.entities.PaymentV2Response;

/**
 * Moxy view state for PaymentV2SbpView. Each call becomes a command so that views attached later get
 * it replayed by its strategy, and every view already attached gets it now.
 */
public final class PaymentViewState4 extends MvpViewState<PaymentV2SbpView>
    implements PaymentV2SbpView {
  /**
   * beforeApply runs before the loop so the command is queued even when no view is attached. In
   * that case afterApply is skipped, and the newest bank name and icon wait for the next view to
   * attach.
   */
  @Override
  public final void showBankNameAndIcon(String bankName, String bankIcon) {
    var viewCommand = new ShowBankNameAndIconCommand(bankName, bankIcon);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.showBankNameAndIcon(bankName, bankIcon);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Only the latest value survives in the queue: calling true, then false, while detached leaves a
   * single false command, so a view that attaches later is never shown progress.
   */
  @Override
  public final void showPaymentProgress(boolean isProgress) {
    var viewCommand = new ShowPaymentProgressCommand(isProgress);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.showPaymentProgress(isProgress);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * With no view attached, the error command stays queued. Once a view has received it, afterApply
   * removes it, so a view that reattaches does not show the same error twice.
   */
  @Override
  public final void showPaymentError(Bundle bundle) {
    var viewCommand = new ShowPaymentErrorCommand(bundle);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.showPaymentError(bundle);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Tag and strategy are passed in here rather than fixed in the command class; the one-shot
   * strategy keeps the dialog from reopening after a view reattaches.
   */
  @Override
  public final void openCancelPaymentDialog() {
    var viewCommand = new OpenCancelPaymentDialogCommand("openCancelPaymentDialog", OneExecutionStateStrategy.class);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.openCancelPaymentDialog();
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Queued with AddToEndSingle so that every view attaching afterwards also gets its listeners
   * set, while repeated calls leave only one queued command.
   */
  @Override
  public final void setListeners() {
    var viewCommand = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.setListeners();
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * The chooser opens once: the command carries the payment arguments and bank name until a view
   * receives it, and is then removed.
   */
  @Override
  public final void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String bankName) {
    var viewCommand = new OpenBankChooserCommand(sbpPaymentArgs, bankName);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.openBankChooser(sbpPaymentArgs, bankName);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Also one-shot. The response and clearPaymentId are kept in the command, so a view attaching
   * after the call still saves them, but only once.
   */
  @Override
  public final void saveValuesInBundle(PaymentV2Response response, boolean clearPaymentId) {
    var viewCommand = new SaveValuesInBundleCommand(response, clearPaymentId);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.saveValuesInBundle(response, clearPaymentId);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Uses a separate command class from payment progress, so the two indicators do not replace each
   * other in the queue; each keeps only its own latest value.
   */
  @Override
  public final void showCheckStatusProgress(boolean isProgress) {
    var viewCommand = new ShowCheckStatusProgressCommand(isProgress);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.showCheckStatusProgress(isProgress);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Same one-shot handling as showPaymentError: the bundle is held until a view receives it.
   */
  @Override
  public final void showCheckStatusError(Bundle bundle) {
    var viewCommand = new ShowCheckStatusErrorCommand(bundle);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.showCheckStatusError(bundle);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * The latest visibility wins: true, then false, while no view is attached replays only false to
   * the next view.
   */
  @Override
  public final void setSelectBankVisibility(boolean isVisible) {
    var viewCommand = new SetSelectBankVisibilityCommand(isVisible);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.setSelectBankVisibility(isVisible);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Keeps only the newest amount string for views that attach later.
   */
  @Override
  public final void setAmount(String amount) {
    var viewCommand = new SetAmountCommand(amount);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.setAmount(amount);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Captures the arguments so apply can repeat the call on a view that attaches later; the first
   * super argument is the tag naming the view method.
   */
  public final class ShowBankNameAndIconCommand
      extends ViewCommand {
    public final String bankName;
    public final String bankIcon;

    public ShowBankNameAndIconCommand(String bankName, String bankIcon) {
      super("showBankNameAndIcon", AddToEndSingleStrategy.class);
      this.bankName = bankName;
      this.bankIcon = bankIcon;
    }

    /**
     * The cast matches the view type that this state is declared for.
     */
    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).showBankNameAndIcon(bankName, bankIcon);
    }
  }

  public final class ShowPaymentErrorCommand
      extends ViewCommand {
    public final Bundle bundle;

    public ShowPaymentErrorCommand(Bundle bundle) {
      super("showPaymentError", OneExecutionStateStrategy.class);
      this.bundle = bundle;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).showPaymentError(bundle);
    }
  }

  public final class ShowPaymentProgressCommand
      extends ViewCommand {
    public final boolean isProgress;

    public ShowPaymentProgressCommand(boolean isProgress) {
      super("showPaymentProgress", AddToEndSingleStrategy.class);
      this.isProgress = isProgress;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).showPaymentProgress(isProgress);
    }
  }

  /**
   * Holds no arguments; tag and strategy come from the caller, which passes the method name and
   * OneExecutionStateStrategy.
   */
  public final class OpenCancelPaymentDialogCommand
      extends ViewCommand {
    public OpenCancelPaymentDialogCommand(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> strategyType) {
      super(tag, strategyType);
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).openCancelPaymentDialog();
    }
  }

  /**
   * Also argument-free; setListeners supplies its method name and AddToEndSingleStrategy.
   */
  public final class SetListenersCommand
      extends ViewCommand {
    public SetListenersCommand(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> strategyType) {
      super(tag, strategyType);
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).setListeners();
    }
  }

  public final class OpenBankChooserCommand
      extends ViewCommand {
    public final SbpPaymentArgs sbpPaymentArgs;
    public final String bankName;

    public OpenBankChooserCommand(SbpPaymentArgs sbpPaymentArgs, String bankName) {
      super("openBankChooser", OneExecutionStateStrategy.class);
      this.sbpPaymentArgs = sbpPaymentArgs;
      this.bankName = bankName;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).openBankChooser(sbpPaymentArgs, bankName);
    }
  }

  public final class SaveValuesInBundleCommand
      extends ViewCommand {
    public final PaymentV2Response response;
    public final boolean clearPaymentId;

    public SaveValuesInBundleCommand(PaymentV2Response response, boolean clearPaymentId) {
      super("saveValuesInBundle", OneExecutionStateStrategy.class);
      this.response = response;
      this.clearPaymentId = clearPaymentId;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).saveValuesInBundle(response, clearPaymentId);
    }
  }

  public final class ShowCheckStatusErrorCommand
      extends ViewCommand {
    public final Bundle bundle;

    public ShowCheckStatusErrorCommand(Bundle bundle) {
      super("showCheckStatusError", OneExecutionStateStrategy.class);
      this.bundle = bundle;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).showCheckStatusError(bundle);
    }
  }

  public final class ShowCheckStatusProgressCommand
      extends ViewCommand {
    public final boolean isProgress;

    public ShowCheckStatusProgressCommand(boolean isProgress) {
      super("showCheckStatusProgress", AddToEndSingleStrategy.class);
      this.isProgress = isProgress;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).showCheckStatusProgress(isProgress);
    }
  }

  public final class SetSelectBankVisibilityCommand
      extends ViewCommand {
    public final boolean isVisible;

    public SetSelectBankVisibilityCommand(boolean isVisible) {
      super("setSelectBankVisibility", AddToEndSingleStrategy.class);
      this.isVisible = isVisible;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).setSelectBankVisibility(isVisible);
    }
  }

  public final class SetAmountCommand
      extends ViewCommand {
    public final String amount;

    public SetAmountCommand(String amount) {
      super("setAmount", AddToEndSingleStrategy.class);
      this.amount = amount;
    }

    @Override
    public final void apply(MvpView view) {
      ((PaymentV2SbpView) view).setAmount(amount);
    }
  }
}
