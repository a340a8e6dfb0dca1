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
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.close();
        }

        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void showPhoto(String str) {
        ShowPhotoCommand showPhotoCommand = new ShowPhotoCommand(str);
        this.viewCommands.beforeApply(showPhotoCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.showPhoto(str);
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
    public final void showTitle(String str) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(str);
        this.viewCommands.beforeApply(showTitleCommand);
        if (hasNotView()) {
            return;
        }

        for (OsagoPhotoView view : this.views) {
            view.showTitle(str);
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
        public final String str;

        public ShowPhotoCommand(String str) {
            super("showPhoto", OneExecutionStateStrategy.class);
            this.str = str;
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.showPhoto(this.str);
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
        public final String str;

        public ShowTitleCommand(String str) {
            super("showTitle", OneExecutionStateStrategy.class);
            this.str = str;
        }

        @Override
        public final void apply(OsagoPhotoView view) {
            view.showTitle(this.str);
        }
    }
}
