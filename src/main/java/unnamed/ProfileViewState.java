/*
 * Moxy view state that stands between a presenter and any attached ProfileTopView instances. Each
 * view method wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply. When
 * at least one view is attached, it calls the same method on every view and then calls
 * viewCommands.afterApply. The strategy given to each command decides what viewCommands keeps for
 * views that attach later: updateList, showIds and showDialog use AddToEndSingleStrategy, and
 * every other method uses OneExecutionStateStrategy. Several command classes and tags are named
 * differently from the view method their apply calls.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.profile.top.ProfileSection;

public final class ProfileViewState extends MvpViewState<ProfileTopView> implements ProfileTopView {

    /**
     * Tagged showSupportWidget by its caller; applying it calls hideContent on the view.
     */
    public final class ShowSupportWidgetCommand extends ViewCommand {
        public ShowSupportWidgetCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).hideContent();
        }
    }

    @Override
    public final void hideContent() {
        ShowSupportWidgetCommand command = new ShowSupportWidgetCommand("showSupportWidget", OneExecutionStateStrategy.class);
        // Recorded before the no-view check, so the command is registered even when no view is
        // attached yet.
        this.viewCommands.beforeApply(command);
        // With no view attached, no view is called now and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }
        // Calls each attached view directly with the arguments, not through the command's apply.
        for (ProfileTopView view : this.views) {
            view.hideContent();
        }
        // afterApply runs only after every attached view has received the call.
        this.viewCommands.afterApply(command);
    }

    /**
     * Keeps the list passed to updateList and replays updateList with it. AddToEndSingleStrategy
     * keeps only the newest command of this kind queued.
     */
    public final class UpdateListCommand extends ViewCommand {
        public final List<?> list;

        public UpdateListCommand(List list) {
            super("updateList", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).updateList(this.list);
        }
    }

    @Override
    public final void updateList(List<?> list) {
        // The command and the views receive the same list reference.
        UpdateListCommand viewCommand = new UpdateListCommand(list);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.updateList(list);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Carries the error Bundle that showError replays.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showError(this.bundle);
        }
    }

    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.showError(bundle);
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Tagged hideTooltip; applying it calls clearMessages.
     */
    public final class HideTooltipCommand extends ViewCommand {
        public HideTooltipCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).clearMessages();
        }
    }

    @Override
    public final void clearMessages() {
        HideTooltipCommand viewCommand = new HideTooltipCommand("hideTooltip", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.clearMessages();
        }
        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Tagged showContent by its caller; it replays showContent.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showContent();
        }
    }

    @Override
    public final void showContent() {
        ShowContentCommand viewCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(viewCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ProfileTopView view : this.views) {
            view.showContent();
        }

        this.viewCommands.afterApply(viewCommand);
    }

    /**
     * Tagged showPayScreen. It keeps both strings in order and replays showInfo with them.
     */
    public final class ShowPayScreenCommand extends ViewCommand {
        public final String first;
        public final String second;

        public ShowPayScreenCommand(String first, String second) {
            super("showPayScreen", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showInfo(first, second);
        }
    }

    /**
     * finePayId and totalAmount pass through unchanged as the command's first and second.
     */
    @Override
    public final void showInfo(String finePayId, String totalAmount) {
        ShowPayScreenCommand viewCommand = new ShowPayScreenCommand(finePayId, totalAmount);
        viewCommands.beforeApply(viewCommand);
        if (hasNotView()) {
            return;
        }
        for (ProfileTopView view : views) {
            view.showInfo(finePayId, totalAmount);
        }
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Tagged showAddTransportTooltip; applying it calls showEmpty.
     */
    public final class ShowAddTransportTooltipCommand extends ViewCommand {
        public ShowAddTransportTooltipCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showEmpty();
        }
    }

    @Override
    public final void showEmpty() {
        ShowAddTransportTooltipCommand command = new ShowAddTransportTooltipCommand("showAddTransportTooltip", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.showEmpty();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Replays showLoading with the tag given by its caller.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showLoading();
        }
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged showProgress; it replays setLoading with both flags in the same order.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public final boolean visible;
        public final boolean flag;

        public ShowProgressCommand(boolean visible, boolean flag) {
            super("showProgress", OneExecutionStateStrategy.class);
            this.visible = visible;
            this.flag = flag;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).setLoading(visible, flag);
        }
    }

    /**
     * Both flags are passed to the views exactly as received.
     */
    @Override
    public final void setLoading(boolean visible, boolean flag) {
        ShowProgressCommand command = new ShowProgressCommand(visible, flag);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileTopView view : views) {
            view.setLoading(visible, flag);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged setupRecyclerView with AddToEndSingleStrategy; applying it calls showIds with the
     * stored list.
     */
    public final class SetupRecyclerViewCommand extends ViewCommand {
        public final List<Integer> list;

        public SetupRecyclerViewCommand(List list) {
            super("setupRecyclerView", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showIds(list);
        }
    }

    @Override
    public final void showIds(List<Integer> list) {
        SetupRecyclerViewCommand command = new SetupRecyclerViewCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (ProfileTopView view : this.views) {
            view.showIds(list);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Tagged showConfirmDeleteDialog; applying it calls onItemSelected with the stored section and
     * data.
     */
    public final class ShowConfirmDeleteDialogCommand extends ViewCommand {
        public final ProfileSection item;
        public final Object data;

        public ShowConfirmDeleteDialogCommand(ProfileSection profileSection, Object data) {
            super("showConfirmDeleteDialog", OneExecutionStateStrategy.class);
            item = profileSection;
            this.data = data;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).onItemSelected(item, data);
        }
    }

    @Override
    public final void onItemSelected(ProfileSection item, Object data) {
        ShowConfirmDeleteDialogCommand command = new ShowConfirmDeleteDialogCommand(item, data);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileTopView view : views) {
            view.onItemSelected(item, data);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays openWebUrl with the stored url.
     */
    public final class OpenWebUrlCommand extends ViewCommand {
        public final String url;

        public OpenWebUrlCommand(String url) {
            super("openWebUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).openWebUrl(url);
        }
    }

    @Override
    public final void openWebUrl(String url) {
        OpenWebUrlCommand command = new OpenWebUrlCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileTopView view : views) {
            view.openWebUrl(url);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Tagged hideBackIconOnToolbar; applying it calls showDialog.
     */
    public final class HideBackIconOnToolbarCommand extends ViewCommand {
        public HideBackIconOnToolbarCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ProfileTopView) mvpView).showDialog();
        }
    }

    /**
     * Uses AddToEndSingleStrategy, unlike the other argument-free commands here, so a copy stays
     * queued after it has been applied.
     */
    @Override
    public final void showDialog() {
        HideBackIconOnToolbarCommand command = new HideBackIconOnToolbarCommand("hideBackIconOnToolbar", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileTopView view : views) {
            view.showDialog();
        }
        viewCommands.afterApply(command);
    }

}
