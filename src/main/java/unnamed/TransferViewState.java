/*
 * Moxy view state for the transfer screen. Each view method wraps its call in a ViewCommand, hands
 * it to the command queue, forwards the call to every attached view, and then marks it applied.
 * Queued commands are replayed to views that attach later, according to each command's strategy.
 * Six calls use OneExecutionStateStrategy, so they reach a view only once; setupListeners uses
 * AddToEndSingleStrategy, so its latest copy is kept for replay.
 */
package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TransferViewState extends MvpViewState<ErrorDialogView> implements ErrorDialogView {

    /**
     * Each command stores its call's arguments so a queued call can be replayed later through
     * apply.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).showContent();
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        /**
         * Kept so a replay shows the same error bundle.
         */
        public final Bundle errorBundle;

        public ShowErrorCommand(Bundle bundle) {
            // The tag and strategy are fixed here, while the no-argument commands receive them
            // from their caller.
            super("showError", OneExecutionStateStrategy.class);
            this.errorBundle = bundle;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).showError(this.errorBundle);
        }
    }

    public final class FinishTransferByErrorCommand extends ViewCommand {
        /**
         * Kept so a replayed finish carries the same message.
         */
        public final String message;

        public FinishTransferByErrorCommand(String str) {
            // A one-time strategy means a finish that has already run is not replayed to a view
            // that attaches afterwards.
            super("finishTransferByError", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).finishTransferByError(this.message);
        }
    }

    public final class FinishTransferBySuccessCommand extends ViewCommand {
        public FinishTransferBySuccessCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).finishTransferBySuccess();
        }
    }

    public final class SetupListenersCommand extends ViewCommand {
        public SetupListenersCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).setupListeners();
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).showLoading();
        }
    }

    public final class ShowTransferStatusCommand extends ViewCommand {
        /**
         * Stored for replay if the status arrives before any view is attached.
         */
        public final String status;

        public ShowTransferStatusCommand(String str) {
            // Under the one-time strategy, a status already shown is not shown again on reattach.
            super("showTransferStatus", OneExecutionStateStrategy.class);
            this.status = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ErrorDialogView) mvpView).showTransferStatus(this.status);
        }
    }

    /**
     * Finishing with success runs once; it is queued if no view is attached yet.
     */
    @Override
    public final void finishTransferBySuccess() {
        // The tag string must match the method name so the queue can tell commands apart.
        FinishTransferBySuccessCommand finishTransferBySuccessCommand = new FinishTransferBySuccessCommand("finishTransferBySuccess", OneExecutionStateStrategy.class);
        // beforeApply must come first so the command is queued even when no view is attached.
        this.viewCommands.beforeApply(finishTransferBySuccessCommand);
        // With no view attached, the command stays queued and runs when a view attaches.
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.finishTransferBySuccess();
            }
            // afterApply runs only after every attached view has received the call, letting the
            // strategy drop or keep the command.
            this.viewCommands.afterApply(finishTransferBySuccessCommand);
        }
    }

    @Override
    public final void setupListeners() {
        // AddToEndSingleStrategy keeps only the newest setupListeners in the queue, so a new view
        // receives it once on attach.
        SetupListenersCommand setupListenersCommand = new SetupListenersCommand("setupListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupListenersCommand);
        // Each attached view sets up its listeners directly, and the queued copy serves views that
        // attach later.
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.setupListeners();
            }
            this.viewCommands.afterApply(setupListenersCommand);
        }
    }

    @Override
    public final void showContent() {
        // Tag and strategy are passed in here rather than fixed in the command class.
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.showContent();
            }
            this.viewCommands.afterApply(showContentCommand);
        }
    }

    @Override
    public final void showError(Bundle bundle) {
        // The bundle is captured in the command, so a queued error shows the same bundle later.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.showError(bundle);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public final void showTransferStatus(String str) {
        // The status string is captured for a delayed delivery.
        ShowTransferStatusCommand showTransferStatusCommand = new ShowTransferStatusCommand(str);
        this.viewCommands.beforeApply(showTransferStatusCommand);
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.showTransferStatus(str);
            }
            this.viewCommands.afterApply(showTransferStatusCommand);
        }
    }

    @Override
    public final void finishTransferByError(String str) {
        // The message is captured so a view that attaches later still receives it once.
        FinishTransferByErrorCommand finishTransferByErrorCommand = new FinishTransferByErrorCommand(str);
        this.viewCommands.beforeApply(finishTransferByErrorCommand);
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.finishTransferByError(str);
            }
            this.viewCommands.afterApply(finishTransferByErrorCommand);
        }
    }

    @Override
    public final void showLoading() {
        // Loading follows the same pattern of queuing before and marking after the call.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!this.hasNotView()) {
            for (ErrorDialogView view : this.views) {
                view.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }
}
