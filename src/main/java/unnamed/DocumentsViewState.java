/*
 * Turns each call on a GrzAddOnlyView screen into a Moxy view command and forwards it to the
 * attached views, so a view that attaches later can have the queued state replayed. Every
 * interface method runs in the same order: build the command, pass it to viewCommands.beforeApply,
 * return early if no view is attached, call the method on each attached view, then call
 * viewCommands.afterApply. The nested command classes carry the arguments plus a tag and strategy
 * that decide which queued commands survive.
 */
package unnamed;

import android.os.Bundle;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DocumentsViewState extends MvpViewState<GrzAddOnlyView> implements GrzAddOnlyView {

    @Override
    public final void loadDocuments(String documentsQuery) {
        LoadDocumentsCommand loadDocumentsCommand = new LoadDocumentsCommand(documentsQuery);
        // Queued before the no-view check, so a call made while no view is attached is kept for
        // the next view that attaches instead of being dropped.
        viewCommands.beforeApply(loadDocumentsCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.loadDocuments(documentsQuery);
        }

        // afterApply lets the strategy react to delivery: OneExecutionStateStrategy removes the
        // command here, AddToEndSingleStrategy leaves it queued.
        viewCommands.afterApply(loadDocumentsCommand);
    }

    @Override
    public final void showError(Bundle errorBundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorBundle);
        // Errors are one-shot: shown once, either now or on the next attach, then removed, so a
        // re-attached view does not see the same error again.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.showError(errorBundle);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void setBottomBarVisibility(boolean visible) {
        SetBottomBarVisibilityCommand setBottomBarVisibilityCommand = new SetBottomBarVisibilityCommand(visible);
        // Only the latest visibility stays queued, since each new command replaces a queued one
        // with the same tag.
        viewCommands.beforeApply(setBottomBarVisibilityCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.setBottomBarVisibility(visible);
        }

        viewCommands.afterApply(setBottomBarVisibilityCommand);
    }

    @Override
    public final void initWebView() {
        InitWebViewCommand initWebViewCommand = new InitWebViewCommand();
        // Stays queued after delivery, so each newly attached view also gets initWebView called on
        // it.
        viewCommands.beforeApply(initWebViewCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.initWebView();
        }

        viewCommands.afterApply(initWebViewCommand);
    }

    @Override
    public final void setSuccessResultVisibility(boolean visible) {
        SetSuccessResultVisibilityCommand setSuccessResultVisibilityCommand = new SetSuccessResultVisibilityCommand(visible);
        // As with the bottom bar, repeated calls leave only the newest visibility value for
        // replay.
        viewCommands.beforeApply(setSuccessResultVisibilityCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.setSuccessResultVisibility(visible);
        }

        viewCommands.afterApply(setSuccessResultVisibilityCommand);
    }

    @Override
    public final void setupListeners() {
        SetupListenersCommand setupListenersCommand = new SetupListenersCommand();
        viewCommands.beforeApply(setupListenersCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.setupListeners();
        }

        viewCommands.afterApply(setupListenersCommand);
    }

    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand();
        // showContent and showLoading are one-shot too, so after delivery neither is replayed and
        // a re-attached view gets only the AddToEndSingle commands.
        viewCommands.beforeApply(showContentCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void requestSelectPathForDownloadFile(String downloadPath) {
        // Kept queued after delivery, so a view that attaches later is also asked to pick a path,
        // with the last downloadPath.
        RequestSelectPathCommand requestSelectPathCommand = new RequestSelectPathCommand(downloadPath);
        viewCommands.beforeApply(requestSelectPathCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.requestSelectPathForDownloadFile(downloadPath);
        }

        viewCommands.afterApply(requestSelectPathCommand);
    }

    @Override
    public final void initToolbar(int titleRes) {
        InitToolbarCommand initToolbarCommand = new InitToolbarCommand(titleRes);
        viewCommands.beforeApply(initToolbarCommand);

        if (hasNotView()) return;

        for (GrzAddOnlyView view : views) {
            view.initToolbar(titleRes);
        }

        viewCommands.afterApply(initToolbarCommand);
    }

    /**
     * Stores the argument so the call can be replayed on a view that attaches later; apply repeats
     * exactly the direct call.
     */
    public final class LoadDocumentsCommand extends ViewCommand<GrzAddOnlyView> {
        public final String documentsQuery;

        public LoadDocumentsCommand(String documentsQuery) {
            // The tag is what AddToEndSingleStrategy matches on: adding this command first removes
            // any queued command with the tag loadDocuments, so tags must differ between methods.
            super("loadDocuments", AddToEndSingleStrategy.class);
            this.documentsQuery = documentsQuery;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.loadDocuments(documentsQuery);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<GrzAddOnlyView> {
        public final Bundle error;

        public ShowErrorCommand(Bundle error) {
            // OneExecutionStateStrategy: delivered once, then dropped from the queue.
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.showError(error);
        }
    }

    public final class SetBottomBarVisibilityCommand extends ViewCommand<GrzAddOnlyView> {
        public final boolean visible;

        public SetBottomBarVisibilityCommand(boolean visible) {
            // Same tag-plus-AddToEndSingle pattern as loadDocuments, so only the newest value is
            // replayed.
            super("setBottomBarVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.setBottomBarVisibility(visible);
        }
    }

    public final class InitWebViewCommand extends ViewCommand<GrzAddOnlyView> {

        public InitWebViewCommand() {
            // Without arguments, repeated calls collapse to a single queued entry.
            super("initWebView", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.initWebView();
        }
    }

    public final class SetSuccessResultVisibilityCommand extends ViewCommand<GrzAddOnlyView> {
        public final boolean visible;

        public SetSuccessResultVisibilityCommand(boolean visible) {
            super("setSuccessResultVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.setSuccessResultVisibility(visible);
        }
    }

    public final class SetupListenersCommand extends ViewCommand<GrzAddOnlyView> {

        public SetupListenersCommand() {
            // Replayed on each attach, like initWebView.
            super("setupListeners", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.setupListeners();
        }
    }

    public final class ShowContentCommand extends ViewCommand<GrzAddOnlyView> {

        public ShowContentCommand() {
            super("showContent", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.showContent();
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<GrzAddOnlyView> {

        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.showLoading();
        }
    }

    public final class RequestSelectPathCommand extends ViewCommand<GrzAddOnlyView> {
        public final String downloadPath;

        public RequestSelectPathCommand(String downloadPath) {
            super("requestSelectPathForDownloadFile", AddToEndSingleStrategy.class);
            this.downloadPath = downloadPath;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.requestSelectPathForDownloadFile(downloadPath);
        }
    }

    public final class InitToolbarCommand extends ViewCommand<GrzAddOnlyView> {
        public final int titleRes;

        public InitToolbarCommand(int titleRes) {
            // Only the newest titleRes stays queued for replay.
            super("initToolbar", AddToEndSingleStrategy.class);
            this.titleRes = titleRes;
        }

        @Override
        public final void apply(GrzAddOnlyView viewClass) {
            viewClass.initToolbar(titleRes);
        }
    }
}
