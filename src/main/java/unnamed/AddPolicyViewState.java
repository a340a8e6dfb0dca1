/*
 * Moxy view state that sits between a presenter and its PoliciesView instances. Each of close,
 * showList and showResult wraps its call in a command, registers it with viewCommands, forwards
 * the call to every attached view and then reports the command as applied. The inner command
 * classes replay the same view call in apply, so a view that attaches later can receive queued
 * commands according to each command's strategy.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class AddPolicyViewState extends MvpViewState<PoliciesView> implements PoliciesView {

    /**
     * Unlike the other commands, this one receives its tag and strategy from the caller rather
     * than fixing them in the constructor.
     */
    public final class CloseCommand extends ViewCommand<PoliciesView> {
        public CloseCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(PoliciesView viewCommand) {
            viewCommand.close();
        }
    }

    /**
     * Despite its tag, apply calls showResult with the stored text.
     */
    public final class OpenAddPolicyDialogCommand extends ViewCommand<PoliciesView> {
        public final String text;

        public OpenAddPolicyDialogCommand(String text) {
            super("openAddPolicyDialog", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public final void apply(PoliciesView viewCommand) {
            viewCommand.showResult(this.text);
        }
    }

    /**
     * AddToEndSingleStrategy keeps the latest showItems command for replay, so a view that
     * attaches later gets the current list.
     */
    public final class ShowItemsCommand extends ViewCommand<PoliciesView> {
        public final List<?> items;

        public ShowItemsCommand(List items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(PoliciesView viewCommand) {
            viewCommand.showList(this.items);
        }
    }

    @Override
    public final void close() {
        ViewCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        // The command is registered before the attached-view check, so with no view attached it
        // still stays with viewCommands under its strategy.
        this.viewCommands.beforeApply(closeCommand);
        // With no view attached, the method returns early and afterApply is not called for this
        // command.
        if (hasNotView()) {
            return;
        }
        for (PoliciesView viewCommand : this.views) {
            viewCommand.close();
        }
        // afterApply runs only after every attached view has received the call.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void showList(List<?> items) {
        ViewCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (PoliciesView viewCommand : this.views) {
            viewCommand.showList(items);
        }
        this.viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public final void showResult(String result) {
        ViewCommand openAddPolicyDialogCommand = new OpenAddPolicyDialogCommand(result);
        this.viewCommands.beforeApply(openAddPolicyDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (PoliciesView viewCommand : this.views) {
            viewCommand.showResult(result);
        }
        this.viewCommands.afterApply(openAddPolicyDialogCommand);
    }
}
