/*
 * Moxy view state for AddressView: every view method wraps its arguments in a command object,
 * records it in the viewCommands queue, forwards the call to each attached view, and then lets the
 * queue settle the command after delivery. Commands are recorded before the no-view check, so
 * calls made while no view is attached stay queued and are replayed when a view attaches. All
 * commands except setItems use OneExecutionStateStrategy, so each is delivered once and then
 * dropped from the queue. setItems uses AddToEndStrategy, so each list stays queued and a view
 * attached later receives every setItems call in order.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class AddressViewState extends MvpViewState<AddressView> implements AddressView {

    /**
     * Queued form of fillAddress; it keeps the address so that a view attached later can receive
     * it on replay.
     */
    public final class FillAddressCommand extends ViewCommand {
        public final String address;

        public FillAddressCommand(String address) {
            super("fillAddress", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).fillAddress(this.address);
        }
    }

    /**
     * Carries no data; the tag and strategy come from the caller, which passes the method name and
     * OneExecutionStateStrategy.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).hideKeyboard();
        }
    }

    public final class SearchDoneCommand extends ViewCommand {
        public final String searchText;

        public SearchDoneCommand(String searchText) {
            super("searchDone", OneExecutionStateStrategy.class);
            this.searchText = searchText;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).searchDone(this.searchText);
        }
    }

    /**
     * The only command here built with AddToEndStrategy, so its item list stays in the queue after
     * delivery.
     */
    public final class SetItemsCommand extends ViewCommand {
        public final List<AddressOptionVO> items;

        public SetItemsCommand(List items) {
            super("setItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).setItems(this.items);
        }
    }

    public final class SetSearchTextCommand extends ViewCommand {
        public final String searchText;

        public SetSearchTextCommand(String searchText) {
            super("setSearchText", OneExecutionStateStrategy.class);
            this.searchText = searchText;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).setSearchText(this.searchText);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).showContent();
        }
    }

    /**
     * Holds the error Bundle reference as given; the Bundle is not copied, so changes made to it
     * before replay reach the view.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).showError(this.bundle);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddressView) view).showLoading();
        }
    }

    @Override
    public final void showError(Bundle bundle) {
        // Every method below has this shape: build the command, register it, stop if no view is
        // attached, fan out to all views, then report delivery.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        // Called before the no-view check so the command is queued even when no view is attached
        // and can be replayed on attach.
        this.viewCommands.beforeApply(showErrorCommand);
        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // receives it.
        if (hasNotView()) {
            return;
        }
        // Calls the view method directly with the argument rather than through the command's
        // apply; both reach the same method.
        for (AddressView addressView : this.views) {
            addressView.showError(bundle);
        }
        // For OneExecutionStateStrategy commands this removes the command, so a view attached
        // later does not see the error again.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void fillAddress(String address) {
        FillAddressCommand fillAddressCommand = new FillAddressCommand(address);
        viewCommands.beforeApply(fillAddressCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.fillAddress(address);
        }
        viewCommands.afterApply(fillAddressCommand);
    }

    @Override
    public final void hideKeyboard() {
        // Tag and strategy are passed in here, whereas the commands that carry arguments fix them
        // inside their own constructors.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void setItems(List<AddressOptionVO> items) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(items);
        // Under AddToEndStrategy each call appends another command; after calls with lists A then
        // B, a newly attached view receives setItems(A) and then setItems(B).
        viewCommands.beforeApply(setItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.setItems(items);
        }
        // Under AddToEndStrategy this leaves the command in the queue, unlike the afterApply calls
        // in the other methods.
        viewCommands.afterApply(setItemsCommand);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void setSearchText(String searchText) {
        SetSearchTextCommand setSearchTextCommand = new SetSearchTextCommand(searchText);
        viewCommands.beforeApply(setSearchTextCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.setSearchText(searchText);
        }
        viewCommands.afterApply(setSearchTextCommand);
    }

    @Override
    public final void searchDone(String searchText) {
        SearchDoneCommand searchDoneCommand = new SearchDoneCommand(searchText);
        viewCommands.beforeApply(searchDoneCommand);
        if (hasNotView()) {
            return;
        }
        for (AddressView addressView : this.views) {
            addressView.searchDone(searchText);
        }
        viewCommands.afterApply(searchDoneCommand);
    }
}
