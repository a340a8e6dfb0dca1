/*
 * Moxy view state for RemovedCarView. Each view method wraps its arguments in a command, passes it
 * to viewCommands.beforeApply, forwards the call to every attached view, and then calls
 * afterApply. With no view attached, afterApply is skipped; under OneExecutionStateStrategy the
 * command then waits in the queue and is applied once, when a view attaches.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ScreenViewState3 extends MvpViewState<RemovedCarView> implements RemovedCarView {

    @Override
    public final void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        // The command is queued before any view is called, so it exists even when no view is
        // attached.
        viewCommands.beforeApply(setTitleCommand);

        if (!hasNotView()) {
            Iterator it = views.iterator();
            while (it.hasNext()) {
                ((RemovedCarView) it.next()).setTitle(title);
            }

            // afterApply lets the one-time strategy drop the delivered command, so a view that
            // attaches again does not get the title again.
            viewCommands.afterApply(setTitleCommand);
        }
    }

    @Override
    public final void close() {
        // The tag "close" names the command in the queue; the command has no fields, so apply just
        // calls close().
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(closeCommand);

        if (!hasNotView()) {
            Iterator it = views.iterator();
            while (it.hasNext()) {
                ((RemovedCarView) it.next()).close();
            }

            viewCommands.afterApply(closeCommand);
        }
    }

    @Override
    public final void showRestoredCar(String carNumber) {
        // The car number is held in the command so that a later replay uses the same value.
        ShowRestoredCarCommand showRestoredCarCommand = new ShowRestoredCarCommand(carNumber);
        viewCommands.beforeApply(showRestoredCarCommand);

        if (!hasNotView()) {
            Iterator it = views.iterator();
            while (it.hasNext()) {
                ((RemovedCarView) it.next()).showRestoredCar(carNumber);
            }

            viewCommands.afterApply(showRestoredCarCommand);
        }
    }

    @Override
    public final void showError() {
        // Like close, this command carries only a tag and a strategy.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand("showError", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(showErrorCommand);

        if (!hasNotView()) {
            Iterator it = views.iterator();
            while (it.hasNext()) {
                ((RemovedCarView) it.next()).showError();
            }

            viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * Replayable form of showRestoredCar that keeps the car number to pass on.
     */
    public final class ShowRestoredCarCommand extends ViewCommand {

        public final String carNumber;

        public ShowRestoredCarCommand(String carNumber) {
            super("showRestoredCar", OneExecutionStateStrategy.class);
            this.carNumber = carNumber;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((RemovedCarView) mvpView).showRestoredCar(carNumber);
        }
    }

    /**
     * Has no arguments to hold; the caller supplies the tag and the strategy.
     */
    public final class ShowErrorCommand extends ViewCommand {

        public ShowErrorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((RemovedCarView) mvpView).showError();
        }
    }

    /**
     * Replayable form of setTitle that keeps the title to pass on.
     */
    public final class SetTitleCommand extends ViewCommand {

        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((RemovedCarView) mvpView).setTitle(this.title);
        }
    }

    /**
     * Has no arguments to hold; apply only calls close() on the given view.
     */
    public final class CloseCommand extends ViewCommand {

        public CloseCommand(String name, Class strategy) {
            super(name, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((RemovedCarView) mvpView).close();
        }
    }
}
