/*
 * Moxy view state for OsagoInfoView that forwards three dialog and error calls. Each method wraps
 * its call in a command using OneExecutionStateStrategy and registers it with viewCommands. It
 * then calls every attached view directly and marks the command as applied. A call made while no
 * view is attached is therefore kept for replay.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PolicyViewState3 extends MvpViewState<OsagoInfoView> implements OsagoInfoView {

    @Override
    public final void showInvalidatePolicyDialog() {
        InvalidatePolicyDialogCommand viewCommand = new InvalidatePolicyDialogCommand("showInvalidatePolicyDialog", OneExecutionStateStrategy.class);
        // Registering before the view check is what lets the command be replayed to a view that
        // attaches later.
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoInfoView view : this.views) {
            view.showInvalidatePolicyDialog();
        }

        // afterApply runs only after the views have been called; under the one-execution strategy
        // this removes the command so it is not shown again.
        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showRemovedCarDialog(String carNumber) {
        // The car number is captured in the command, so a replay shows the same value.
        RemovedCarDialogCommand viewCommand = new RemovedCarDialogCommand(carNumber);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoInfoView view : this.views) {
            view.showRemovedCarDialog(carNumber);
        }

        this.viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showError() {
        ShowErrorCommand viewCommand = new ShowErrorCommand("showError", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoInfoView view : this.views) {
            view.showError();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Replay form of showInvalidatePolicyDialog; the tag and strategy come from the caller.
     */
    public final class InvalidatePolicyDialogCommand extends ViewCommand {

        public InvalidatePolicyDialogCommand(String tag,  Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((OsagoInfoView) mvpView).showInvalidatePolicyDialog();
        }
    }

    public final class RemovedCarDialogCommand extends ViewCommand {

        public final String message;

        public RemovedCarDialogCommand(String message) {
            super("showRemovedCarDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((OsagoInfoView) mvpView).showRemovedCarDialog(this.message);
        }
    }

    public final class ShowErrorCommand extends ViewCommand {

        public ShowErrorCommand(String tag,  Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((OsagoInfoView) mvpView).showError();
        }
    }
}
