/*
 * Moxy view state for SetupView. Each interface method wraps the call in a ViewCommand, records it
 * in viewCommands with beforeApply, then calls it on every attached view and ends with afterApply.
 * When no view is attached, the method returns after recording, so the queued command is replayed
 * later to views that attach, according to its strategy. AddToEndSingleStrategy keeps only the
 * latest command of a kind in the queue. OneExecutionStateStrategy delivers a command once and
 * then drops it.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SetupViewState2 extends MvpViewState<SetupView> implements SetupView {

    /**
     * The first five command classes take their tag and strategy from the caller. Each apply
     * replays the matching SetupView method on a view restored from the queue.
     */
    public final class SetupTextForOrderCommand extends ViewCommand {

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).setupTextForOrder();
        }

        public SetupTextForOrderCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    public final class SetupTextForRoadCommand extends ViewCommand {

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).setupTextForRoad();
        }

        public SetupTextForRoadCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    public final class SetupListenersCommand extends ViewCommand {

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).setupListeners();
        }

        public SetupListenersCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).showLoading();
        }

        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    public final class ShowContentCommand extends ViewCommand {

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).showContent();
        }

        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Holds the Bundle so a replay passes the same error data. Its tag and strategy are fixed
     * here.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).showError(this.bundle);
        }
    }

    /**
     * Holds the index so a view that attaches later gets the same toolbar setup.
     */
    public final class InitToolbarCommand extends ViewCommand {
        public final int index;

        public InitToolbarCommand(int index) {
            super("initToolbar", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override
        public final void apply(MvpView view) {
            ((SetupView) view).initToolbar(this.index);
        }
    }


    @Override
    public final void setupListeners() {
        SetupListenersCommand command = new SetupListenersCommand("setupListeners",
                AddToEndSingleStrategy.class);

        // The command is recorded before any view is called, so a view attached during dispatch
        // still sees it in the queue.
        viewCommands.beforeApply(command);
        // Returning before afterApply leaves the command queued for views that attach later.
        if (hasNotView()) {
            return;
        }
        Iterator iterator = views.iterator();

        while (iterator.hasNext()) {
            SetupView view = (SetupView) iterator.next();
            view.setupListeners();
        }

        // With AddToEndSingleStrategy the command stays queued after this, so a view that attaches
        // later gets setupListeners again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SetupView view : views) {
            view.showError(bundle);
        }

        // For a one-time command, afterApply removes it, so views that attach later do not see the
        // error again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void initToolbar(int index) {
        InitToolbarCommand command = new InitToolbarCommand(index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SetupView view : views) {
            view.initToolbar(index);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setupTextForRoad() {
                SetupTextForRoadCommand command = new SetupTextForRoadCommand("setupTextForRoad",
                        AddToEndSingleStrategy.class);
                this.viewCommands.beforeApply(command);
                if (this.hasNotView()) {
                    return;
                }

                for (SetupView view : views) {
                    view.setupTextForRoad();
                }

                this.viewCommands.afterApply(command);
    }

    @Override
    public final void showContent() {
        // Loading and content commands use the one-time strategy, so they are delivered to the
        // views present now and not replayed after.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SetupView view: views) {
            view.showContent();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (SetupView v : views) {
            v.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setupTextForOrder() {
        SetupTextForOrderCommand command = new SetupTextForOrderCommand("setupTextForOrder",
                AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (SetupView v : views) {
            v.setupTextForOrder();
        }

        this.viewCommands.afterApply(command);
    }
}
