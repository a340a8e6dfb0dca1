/*
 * Mirrors each PaymentCancelView call into Moxy's command queue and forwards it to every attached
 * view. Each method first records a ViewCommand through viewCommands.beforeApply. If no view is
 * attached it returns early, leaving the command queued for views that attach later. Otherwise it
 * calls the same method on each view and finishes with afterApply. setListeners uses
 * AddToEndSingleStrategy, while exit and sendResult use OneExecutionStateStrategy, and the nested
 * command classes replay the call on a view when the queue applies them.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ActionViewState extends MvpViewState<PaymentCancelView> implements PaymentCancelView {

    @Override
    public final void setListeners() {
        SetListenersCommand command = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
        // Queuing comes before the view check, so the call is kept even when no view is attached
        // at this moment.
        viewCommands.beforeApply(command);

        boolean fullViewMultipleCalls = hasNotView();
        if (fullViewMultipleCalls) {
            return;
        }

        for (PaymentCancelView view : views) {
            view.setListeners();
        }
        // Reached only when views were present and each one received the call; the early return
        // skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void exit() {
        ExitCommand command = new ExitCommand("exit", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        boolean fullViewMultipleCalls = hasNotView();
        if (fullViewMultipleCalls) {
            return;
        }

        for (PaymentCancelView view : views) {
            view.exit();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void sendResult(boolean result) {
        // The tag and strategy are fixed inside the command's constructor, so only the boolean
        // travels with it.
        SendResultCommand command = new SendResultCommand(result);
        viewCommands.beforeApply(command);

        boolean fullViewMultipleCalls = hasNotView();
        if (fullViewMultipleCalls) {
            return;
        }

        for (PaymentCancelView view : views) {
            view.sendResult(result);
        }
        viewCommands.afterApply(command);
    }

    public final class SetListenersCommand extends ViewCommand {

        /**
         * Apply command to view
         */
        @Override
        public final void apply(MvpView view) {
            ((PaymentCancelView) view).setListeners();
        }

        public SetListenersCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    public final class SendResultCommand extends ViewCommand {
        /**
         * Captured at construction so a later replay delivers the same result value.
         */
        public final boolean result;

        /**
         * Apply command to view
         */
        @Override
        public final void apply(MvpView view) {
            ((PaymentCancelView) view).sendResult(result);
        }

        public SendResultCommand(boolean result) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.result = result;
        }
    }

    public final class ExitCommand extends ViewCommand {

        /**
         * Apply command to view
         */
        @Override
        public final void apply(MvpView view) {
            ((PaymentCancelView) view).exit();
        }

        public ExitCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }
}
