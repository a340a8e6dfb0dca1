/*
 * Moxy view state for LoadingBottomSheetView: showContent and hideDialog each wrap the call in a
 * command, record it in the inherited viewCommands queue, forward it to every attached view, then
 * finish with afterApply. Both commands use AddToEndSingleStrategy, so the queue keeps only the
 * latest of each kind, and a view that attaches later receives them when the queue is replayed.
 */
package ru.syredex.android.loading.bottomsheet;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class LoadingBottomSheetViewState extends MvpViewState<LoadingBottomSheetView>
        implements LoadingBottomSheetView {
    @Override
    public final void showContent(LoadingDialogPresenter.Args args) {
        ShowContentCommand showContentCommand = new ShowContentCommand(args);
        // Recording happens before the hasNotView check so the args still reach a view that
        // attaches later.
        viewCommands.beforeApply(showContentCommand);

        if (hasNotView()) {
            return;
        }

        for (LoadingBottomSheetView view : views) {
            view.showContent(args);
        }

        viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void hideDialog() {
        // hideDialog carries no data, so its tag and strategy are passed in here.
        HideDialogCommand hideDialogCommand = new HideDialogCommand("hideDialog", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(hideDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (LoadingBottomSheetView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(hideDialogCommand);
    }

    /**
     * Stores the Args reference so the last showContent can be replayed.
     */
    public final class ShowContentCommand extends ViewCommand<LoadingBottomSheetView> {
        public final LoadingDialogPresenter.Args content;

        public ShowContentCommand(LoadingDialogPresenter.Args content) {
            super("showContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public final void apply(LoadingBottomSheetView view) {
            view.showContent(this.content);
        }
    }

    public final class HideDialogCommand extends ViewCommand<LoadingBottomSheetView> {
        public HideDialogCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(LoadingBottomSheetView view) {
            view.hideDialog();
        }
    }
}
