/*
 * Every method follows the same steps. It wraps the call and its argument in a command, lets the
 * command queue record it, calls the method directly on each attached view, then tells the queue
 * the command has run. The four commands at the end each carry a name, the one-shot strategy and
 * an apply method that repeats the call on a view.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of OsagoPhotoView (what moxy-compiler generates as OsagoPhotoView$$State): each
 * call reaches the view once and is not replayed later.
 */
public final class RestoredCarViewState extends MvpViewState<OsagoPhotoView> implements OsagoPhotoView {

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Recording comes before the view check, so a call made while no view is attached is still
        // kept.
        this.viewCommands.beforeApply(closeCommand);
        // Returning here skips afterApply, so the command stays queued and the queue applies it
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Several views may be attached; each one gets the call.
        for (OsagoPhotoView view : this.views) {
            view.close();
        }

        // afterApply lets OneExecutionStateStrategy drop the command now that it has run, so a
        // view that attaches later does not get the close again.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void showPhoto(String carNumber) {
        // The car number is stored in the command, so a delayed apply passes the same value the
        // presenter gave.
        ShowPhotoCommand showPhotoCommand = new ShowPhotoCommand(carNumber);
        this.viewCommands.beforeApply(showPhotoCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.showPhoto(carNumber);
        }

        this.viewCommands.afterApply(showPhotoCommand);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void showTitle(String carNumber) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(carNumber);
        this.viewCommands.beforeApply(showTitleCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.showTitle(carNumber);
        }

        this.viewCommands.afterApply(showTitleCommand);
    }

    public final class CloseCommand extends ViewCommand<OsagoPhotoView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.close();
        }
    }

    public final class ShowPhotoCommand extends ViewCommand<OsagoPhotoView> {
        public final String carNumber;

        public ShowPhotoCommand(String carNumber) {
            super("showPhoto", OneExecutionStateStrategy.class);
            this.carNumber = carNumber;
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.showPhoto(this.carNumber);
        }
    }

    public final class ShowProgressCommand extends ViewCommand<OsagoPhotoView> {
        public ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.showProgress();
        }
    }

    public final class ShowTitleCommand extends ViewCommand<OsagoPhotoView> {
        public final String carNumber;

        public ShowTitleCommand(String carNumber) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.carNumber = carNumber;
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.showTitle(this.carNumber);
        }
    }
}
