/*
 * Moxy view state between callers and any attached AllExtraServicesDialogView. Each view method
 * wraps its arguments in a ViewCommand and hands it to the viewCommands queue with beforeApply. It
 * then forwards the call to every attached view and calls afterApply. The queue is inherited from
 * MvpViewState and shared by all methods, and it lets a view that attaches later receive the
 * recorded commands. Most commands use AddToEndSingleStrategy, so only the latest command of each
 * kind is kept for replay. showBottomDialog, showMessage, showDocument and showDetails use
 * OneExecutionStateStrategy and run once.
 */
package ru.syredex.android.prepay.revolution.extraservices.dialog.all;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.common.activity.ContainerActivity;

import unnamed.ServiceArgs;
import unnamed.TaxInfo;
import unnamed.DialogResult;
import unnamed.RemoveDialogArgs;

/**
 * Every public method keeps the same order: record, return early if no view is attached, deliver,
 * finish. The command must be queued before the hasNotView check, or a view attaching later would
 * miss it.
 */
public final class ExtraServicesDialogViewState extends MvpViewState<AllExtraServicesDialogView>
        implements AllExtraServicesDialogView {
    @Override
    public final void initAdapters() {
        // Tag and strategy are passed in here rather than fixed in the command class; the tag
        // string is the method name.
        InitAdaptersCommand initAdaptersCommand = new InitAdaptersCommand("initAdapters", AddToEndSingleStrategy.class);
        // beforeApply lets AddToEndSingleStrategy drop an earlier command of this class and append
        // this one, so a view attaching later runs initAdapters only once.
        viewCommands.beforeApply(initAdaptersCommand);

        // With no view attached the command stays queued and afterApply is skipped; the queued
        // copy is what the next attached view receives.
        if (hasNotView()) {
            return;
        }

        // views may hold more than one view; each one gets the same call in iteration order.
        for (AllExtraServicesDialogView view : views) {
            view.initAdapters();
        }

        // For AddToEndSingle commands afterApply leaves the command in the queue, so it can be
        // replayed on reattach.
        viewCommands.afterApply(initAdaptersCommand);
    }

    @Override
    public final void setupListeners() {
        // Replay follows queue order, and calling a method again moves its command to the end. The
        // order of initAdapters and setupListeners on replay is therefore the order of their
        // latest calls.
        SetupListenersCommand setupListenersCommand = new SetupListenersCommand("setupListeners", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(setupListenersCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.setupListeners();
        }

        viewCommands.afterApply(setupListenersCommand);
    }

    @Override
    public final void setupTags(List<AllExtraServicesDialogPresenter.FilterTag> list) {
        // The list reference is stored in the command without a copy, so later changes to that
        // list show up when the command is replayed.
        SetupTagsCommand setupTagsCommand = new SetupTagsCommand(list);
        viewCommands.beforeApply(setupTagsCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.setupTags(list);
        }

        viewCommands.afterApply(setupTagsCommand);
    }

    @Override
    public final void setupServices(List<? extends Object> list) {
        // A new call replaces the earlier SetupServicesCommand, so a replay shows only the latest
        // list.
        SetupServicesCommand setupServicesCommand = new SetupServicesCommand(list);
        viewCommands.beforeApply(setupServicesCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.setupServices(list);
        }

        viewCommands.afterApply(setupServicesCommand);
    }

    @Override
    public final void updateTags(Map<String, Boolean> map) {
        // Only the latest map is kept for replay; an earlier map is dropped from the queue, not
        // merged with this one.
        UpdateTagsCommand updateTagsCommand = new UpdateTagsCommand(map);
        viewCommands.beforeApply(updateTagsCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.updateTags(map);
        }

        viewCommands.afterApply(updateTagsCommand);
    }

    @Override
    public final void updateActionButton(String buttonText, int count, int type) {
        // count and type go into the command's buttonCount and buttonState fields in the same
        // order they are forwarded.
        UpdateActionButtonCommand updateActionButtonCommand = new UpdateActionButtonCommand(buttonText, count, type);
        viewCommands.beforeApply(updateActionButtonCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.updateActionButton(buttonText, count, type);
        }

        viewCommands.afterApply(updateActionButtonCommand);
    }

    /**
     * Holds the three button arguments so that the last update can be replayed to a view that
     * attaches later.
     */
    public final class UpdateActionButtonCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final String buttonText;
        public final int buttonCount;
        public final int buttonState;

        public UpdateActionButtonCommand(String buttonText, int buttonCount, int buttonState) {
            super("updateActionButton", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
            this.buttonCount = buttonCount;
            this.buttonState = buttonState;
        }

        @Override
        public final void apply(AllExtraServicesDialogView view) {
            AllExtraServicesDialogView dialogView = view;
            int count = this.buttonCount;
            int state = this.buttonState;
            dialogView.updateActionButton(this.buttonText, count, state);
        }
    }

    /**
     * Carries the tag-to-Boolean map passed to updateTags, by reference.
     */
    public final class UpdateTagsCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final Map<String, Boolean> tagStates;

        public UpdateTagsCommand(Map<String, Boolean> tagStates) {
            super("updateTags", AddToEndSingleStrategy.class);
            this.tagStates = tagStates;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.updateTags(this.tagStates);
        }
    }

    /**
     * Stores the services list as List<?> and hands it back unchanged to setupServices.
     */
    public final class SetupServicesCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final List<?> services;

        public SetupServicesCommand(List<?> services) {
            super("setupServices", AddToEndSingleStrategy.class);
            this.services = services;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.setupServices(this.services);
        }
    }

    /**
     * Stores the FilterTag list given to setupTags for replay.
     */
    public final class SetupTagsCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final List<AllExtraServicesDialogPresenter.FilterTag> tags;

        public SetupTagsCommand(List<AllExtraServicesDialogPresenter.FilterTag> tags) {
            super("setupTags", AddToEndSingleStrategy.class);
            this.tags = tags;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.setupTags(this.tags);
        }
    }

    /**
     * Has no payload; its tag and strategy come from setupListeners.
     */
    public final class SetupListenersCommand extends ViewCommand<AllExtraServicesDialogView> {
        public SetupListenersCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(AllExtraServicesDialogView view) {
            view.setupListeners();
        }
    }

    /**
     * OneExecutionStateStrategy removes this command from the queue after it is applied, so the
     * bottom dialog is not shown again when a view reattaches.
     */
    public final class ShowBottomDialogCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final ContainerActivity.ContainerArgs bottomDialog;

        public ShowBottomDialogCommand(ContainerActivity.ContainerArgs containerArgs) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.bottomDialog = containerArgs;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.showBottomDialog(this.bottomDialog);
        }
    }

    /**
     * sendResult uses AddToEndSingleStrategy, so the last result is delivered again to each view
     * that attaches later.
     */
    public final class SendResultCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final DialogResult result;

        public SendResultCommand(DialogResult result) {
            super("sendResult", AddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.sendResult(this.result);
        }
    }

    /**
     * closeDialog is also kept for replay, so a view attaching after the close receives
     * closeDialog as well.
     */
    public final class CloseDialogCommand extends ViewCommand<AllExtraServicesDialogView> {
        public CloseDialogCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(AllExtraServicesDialogView view) {
            view.closeDialog();
        }
    }

    /**
     * Created only by showMessage. apply forwards the stored TaxInfo to showMessage, and the
     * one-execution strategy keeps it from repeating on reattach.
     */
    public final class ShowQuizDialogCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final TaxInfo quizDialog;

        public ShowQuizDialogCommand(TaxInfo taxInfo) {
            super("showQuizDialog", OneExecutionStateStrategy.class);
            this.quizDialog = taxInfo;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            AllExtraServicesDialogView view = allExtraServicesDialogView;
            view.showMessage(this.quizDialog);
        }
    }

    /**
     * Has no payload; initAdapters supplies its tag and strategy.
     */
    public final class InitAdaptersCommand extends ViewCommand<AllExtraServicesDialogView> {
        public InitAdaptersCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            allExtraServicesDialogView.initAdapters();
        }
    }

    /**
     * Created only by showDocument with the tag openDialog; it keeps both the ServiceArgs and the
     * tag string passed to showDocument.
     */
    public final class OpenDialogCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final ServiceArgs dialogArgs;
        public final String dialogTag;

        public OpenDialogCommand(ServiceArgs serviceArgs, String tag) {
            super("openDialog", OneExecutionStateStrategy.class);
            this.dialogArgs = serviceArgs;
            this.dialogTag = tag;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            AllExtraServicesDialogView view = allExtraServicesDialogView;
            view.showDocument(this.dialogArgs, this.dialogTag);
        }
    }

    /**
     * Created only by showDetails; apply passes the stored RemoveDialogArgs and tag back to
     * showDetails.
     */
    public final class OpenRemoveDialogCommand extends ViewCommand<AllExtraServicesDialogView> {
        public final RemoveDialogArgs removeDialogArgs;
        public final String removeDialogTag;

        public OpenRemoveDialogCommand(RemoveDialogArgs removeDialogArgs, String tag) {
            super("openRemoveDialog", OneExecutionStateStrategy.class);
            this.removeDialogArgs = removeDialogArgs;
            this.removeDialogTag = tag;
        }

        @Override
        public final void apply(AllExtraServicesDialogView allExtraServicesDialogView) {
            AllExtraServicesDialogView view = allExtraServicesDialogView;
            view.showDetails(this.removeDialogArgs, this.removeDialogTag);
        }
    }

    /**
     * showDocument, showDetails and showMessage are not declared in AllExtraServicesDialogView
     * itself. They come from its parent view type and go through the same queue.
     */
    @Override
    public final void showDocument(ServiceArgs serviceArgs, String tag) {
        OpenDialogCommand openDialogCommand = new OpenDialogCommand(serviceArgs, tag);
        viewCommands.beforeApply(openDialogCommand);

        // With no view attached, this one-execution command waits in the queue and runs once when
        // a view attaches.
        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.showDocument(serviceArgs, tag);
        }

        // Under OneExecutionStateStrategy, afterApply removes the command, so it is not replayed
        // on the next attach.
        viewCommands.afterApply(openDialogCommand);
    }

    @Override
    public final void showDetails(RemoveDialogArgs removeDialogArgs, String tag) {
        // Same one-execution path as showDocument, with RemoveDialogArgs in place of ServiceArgs.
        OpenRemoveDialogCommand openRemoveDialogCommand = new OpenRemoveDialogCommand(removeDialogArgs, tag);
        viewCommands.beforeApply(openRemoveDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.showDetails(removeDialogArgs, tag);
        }

        viewCommands.afterApply(openRemoveDialogCommand);
    }

    @Override
    public final void closeDialog() {
        // The tag and strategy are given here, as for initAdapters and setupListeners.
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand("closeDialog", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(closeDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.closeDialog();
        }

        viewCommands.afterApply(closeDialogCommand);
    }

    @Override
    public final void showBottomDialog(ContainerActivity.ContainerArgs containerArgs) {
        // ShowBottomDialogCommand is one-execution, which matches the @OneExecution override on
        // the interface method.
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(containerArgs);
        viewCommands.beforeApply(showBottomDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.showBottomDialog(containerArgs);
        }

        viewCommands.afterApply(showBottomDialogCommand);
    }

    @Override
    public final void sendResult(DialogResult result) {
        // Each new result replaces the earlier SendResultCommand in the queue.
        SendResultCommand sendResultCommand = new SendResultCommand(result);
        viewCommands.beforeApply(sendResultCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.sendResult(result);
        }

        viewCommands.afterApply(sendResultCommand);
    }

    @Override
    public final void showMessage(TaxInfo taxInfo) {
        // The command's tag is showQuizDialog, while its apply calls showMessage.
        ShowQuizDialogCommand showQuizDialogCommand = new ShowQuizDialogCommand(taxInfo);
        viewCommands.beforeApply(showQuizDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AllExtraServicesDialogView view : views) {
            view.showMessage(taxInfo);
        }

        viewCommands.afterApply(showQuizDialogCommand);
    }
}
