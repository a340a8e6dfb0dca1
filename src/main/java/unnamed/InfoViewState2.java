/*
 * Moxy view state for the info dialog: each InfoDialogView call is recorded as a command,
 * forwarded to every attached view, and kept so views that attach later get the same state
 * replayed. The setters use AddToEndSingleStrategy, so only the latest value per command tag is
 * kept; close uses OneExecutionStateStrategy so it runs once and is not replayed.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class InfoViewState2 extends MvpViewState<InfoDialogView> implements InfoDialogView {

    /**
     * Command that closes the dialog; its tag and strategy come from the caller.
     */
    public final class CloseCommand extends ViewCommand {
        public CloseCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        /**
         * Runs when the queue applies or replays this command to a view.
         */
        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).close();
        }
    }

    /**
     * Command that reapplies a button label; the setButtonText tag groups it so only the latest
     * survives.
     */
    public final class SetButtonTextCommand extends ViewCommand {
        public final String text;

        public SetButtonTextCommand(String text) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).setButtonText(this.text);
        }
    }

    /**
     * Command carrying the icon to reapply, tagged setIcon.
     */
    public final class SetIconCommand extends ViewCommand {
        public final ImageSource icon;

        public SetIconCommand(ImageSource icon) {
            super("setIcon", AddToEndSingleStrategy.class);
            this.icon = icon;
        }

        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).setIcon(this.icon);
        }
    }

    /**
     * Command carrying the subtitle to reapply, tagged setSubTitle.
     */
    public final class SetSubTitleCommand extends ViewCommand {
        public final String subtitle;

        public SetSubTitleCommand(String subtitle) {
            super("setSubTitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).setSubTitle(this.subtitle);
        }
    }

    /**
     * Command carrying the title to reapply, tagged setTitle.
     */
    public final class SetTitleCommand extends ViewCommand {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).setTitle(this.title);
        }
    }

    /**
     * Command carrying the item list to reapply; the list is stored as passed.
     */
    public final class ShowInfoItemsCommand extends ViewCommand {
        public final List<?> items;

        public ShowInfoItemsCommand(List items) {
            super("showInfoItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(MvpView view) {
            ((InfoDialogView) view).showInfoItems(this.items);
        }
    }

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        // beforeApply records the command in the queue first, so it is kept even when no view is
        // attached.
        this.viewCommands.beforeApply(closeCommand);
        // With no view attached the call stops here, and the command waits to be applied when a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.close();
        }
        // afterApply lets the strategy drop the one-shot close command once it has run.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void setButtonText(String text) {
        SetButtonTextCommand setButtonTextCommand = new SetButtonTextCommand(text);
        // Same sequence as close: record, forward to each view if any, then let the strategy
        // settle the queue.
        this.viewCommands.beforeApply(setButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.setButtonText(text);
        }
        this.viewCommands.afterApply(setButtonTextCommand);
    }

    @Override
    public final void setIcon(ImageSource icon) {
        SetIconCommand setIconCommand = new SetIconCommand(icon);
        this.viewCommands.beforeApply(setIconCommand);
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.setIcon(icon);
        }
        this.viewCommands.afterApply(setIconCommand);
    }

    @Override
    public final void setSubTitle(String subtitle) {
        SetSubTitleCommand setSubTitleCommand = new SetSubTitleCommand(subtitle);
        this.viewCommands.beforeApply(setSubTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.setSubTitle(subtitle);
        }
        this.viewCommands.afterApply(setSubTitleCommand);
    }

    @Override
    public final void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.setTitle(title);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    @Override
    public final void showInfoItems(List<?> items) {
        ShowInfoItemsCommand showInfoItemsCommand = new ShowInfoItemsCommand(items);
        // The list passed here is the one every view receives and the one stored for replay.
        this.viewCommands.beforeApply(showInfoItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (InfoDialogView view : this.views) {
            view.showInfoItems(items);
        }
        this.viewCommands.afterApply(showInfoItemsCommand);
    }
}
