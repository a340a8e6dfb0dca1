/*
 * Moxy view state for a dialog-style list screen: each DialogView call is recorded as a
 * ViewCommand and forwarded to every attached view, and views that attach later are brought up to
 * date by replaying the recorded commands. All eight view methods follow one sequence: create the
 * command, hand it to viewCommands.beforeApply, call the same method on each attached view, then
 * call afterApply. Six commands use AddToEndSingleStrategy, so only the latest of each kind is
 * replayed; the toast and close commands use OneExecutionStateStrategy.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ListScreenViewState extends MvpViewState<DialogView> implements DialogView {
    /**
     * Tagged scrollTo but replays showCount with the stored position; the tags here differ from
     * the DialogView method names, so trace a command by the method its apply calls.
     */
    public final class scrollToCommand extends ViewCommand {
        public final int position;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showCount(this.position);
        }

        public scrollToCommand(int position) {
            super("scrollTo", AddToEndSingleStrategy.class);
            this.position = position;
        }
    }

    /**
     * Tagged setBackgroundColor; replays showStatusColor.
     */
    public final class setBackgroundColorCommand extends ViewCommand {
        public final int backgroundColor;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showStatusColor(this.backgroundColor);
        }

        public setBackgroundColorCommand(int backgroundColor) {
            super("setBackgroundColor", AddToEndSingleStrategy.class);
            this.backgroundColor = backgroundColor;
        }
    }

    /**
     * Tagged setCloseIconColor; replays showIcon.
     */
    public final class setCloseIconColorCommand extends ViewCommand {
        public final int closeIconColor;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showIcon(this.closeIconColor);
        }

        public setCloseIconColorCommand(int closeIconColor) {
            super("setCloseIconColor", AddToEndSingleStrategy.class);
            this.closeIconColor = closeIconColor;
        }
    }

    /**
     * Tagged setTitleColor; replays setTitleColor.
     */
    public final class setTitleColorCommand extends ViewCommand {
        public final int titleColor;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).setTitleColor(this.titleColor);
        }

        public setTitleColorCommand(int titleColor) {
            super("setTitleColor", AddToEndSingleStrategy.class);
            this.titleColor = titleColor;
        }
    }

    /**
     * Tagged setTitle; replays showText with the stored string.
     */
    public final class setTitleCommand extends ViewCommand {
        public final String title;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showText(this.title);
        }

        public setTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }
    }

    /**
     * Unlike the other commands, it takes its tag and strategy from the caller; showEmpty passes
     * closeDialog and OneExecutionStateStrategy.
     */
    public final class closeDialogCommand extends ViewCommand {
        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showEmpty();
        }

        public closeDialogCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Replays showMessage; under OneExecutionStateStrategy it is delivered once and then dropped,
     * not replayed to views that attach later.
     */
    public final class showToastCommand extends ViewCommand {
        public final String message;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showMessage(this.message);
        }

        public showToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }
    }

    /**
     * Stores the list reference it is given without copying, so a replay shows that list object in
     * whatever state it has at replay time.
     */
    public final class updateListCommand extends ViewCommand {
        public final List<?> list;

        @Override
        public final void apply(MvpView mvpView) {
            ((DialogView) mvpView).showItems(this.list);
        }

        public updateListCommand(List list) {
            super("updateList", AddToEndSingleStrategy.class);
            this.list = list;
        }
    }

    @Override
    public final void showIcon(int closeIconColor) {
        // beforeApply runs even with no view attached, so the command is queued for replay;
        // afterApply runs only after the command has been delivered. Example with no view
        // attached: showIcon(1) then showIcon(2) leaves a single setCloseIconColor command holding
        // 2, because AddToEndSingleStrategy drops the earlier command of the same type.
        ViewCommand setCloseIconColorCommand = new setCloseIconColorCommand(closeIconColor);
        this.viewCommands.beforeApply(setCloseIconColorCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showIcon(closeIconColor);
            }
            this.viewCommands.afterApply(setCloseIconColorCommand);
        }
    }

    @Override
    public final void showStatusColor(int backgroundColor) {
        ViewCommand setBackgroundColorCommand = new setBackgroundColorCommand(backgroundColor);
        this.viewCommands.beforeApply(setBackgroundColorCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showStatusColor(backgroundColor);
            }
            this.viewCommands.afterApply(setBackgroundColorCommand);
        }
    }

    @Override
    public final void showMessage(String message) {
        // With no view attached, afterApply is never reached here, so the toast stays queued and
        // the first view to attach receives it once.
        ViewCommand showToastCommand = new showToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showMessage(message);
            }
            this.viewCommands.afterApply(showToastCommand);
        }
    }

    @Override
    public final void showCount(int position) {
        ViewCommand scrollToCommand = new scrollToCommand(position);
        this.viewCommands.beforeApply(scrollToCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showCount(position);
            }
            this.viewCommands.afterApply(scrollToCommand);
        }
    }

    @Override
    public final void setTitleColor(int titleColor) {
        ViewCommand setTitleColorCommand = new setTitleColorCommand(titleColor);
        this.viewCommands.beforeApply(setTitleColorCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.setTitleColor(titleColor);
            }
            this.viewCommands.afterApply(setTitleColorCommand);
        }
    }

    @Override
    public final void showText(String title) {
        ViewCommand setTitleCommand = new setTitleCommand(title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showText(title);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    @Override
    public final void showEmpty() {
        // The tag and strategy are supplied here; under OneExecutionStateStrategy the close
        // reaches the currently attached views once and is not replayed afterwards.
        ViewCommand closeDialogCommand = new closeDialogCommand("closeDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(closeDialogCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showEmpty();
            }
            this.viewCommands.afterApply(closeDialogCommand);
        }
    }

    @Override
    public final void showItems(List<?> list) {
        // Live views and the stored command receive the same list reference.
        ViewCommand updateListCommand = new updateListCommand(list);
        this.viewCommands.beforeApply(updateListCommand);
        if (!hasNotView()) {
            for (DialogView view : this.views) {
                view.showItems(list);
            }
            this.viewCommands.afterApply(updateListCommand);
        }
    }
}
