/*
 * Moxy view state for the car selection screen. Each view method wraps its arguments in a
 * ViewCommand, records it in the command queue, forwards the call to every attached view, then
 * lets the queue finish the command. Commands built with AddToEndStrategy stay queued and are
 * replayed to views that attach later. OneExecutionStateStrategy commands are dropped after their
 * single delivery. In apply, each command class calls the matching view method during replay.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;

public final class SearchViewState extends MvpViewState<CarSelectionView> implements CarSelectionView {

    /**
     * Replays showProgress on an attached view; showProgress builds this command with the
     * hideKeyboard tag and AddToEndStrategy.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showProgress();
        }
    }

    /**
     * Carries the chosen brand and model and replays showSelectedCar; the fixed AddToEndStrategy
     * keeps it queued, so a view that attaches later still receives it.
     */
    public final class SearchDoneCommand extends ViewCommand {
        public final CarBrand brand;
        public final CarModel model;

        public SearchDoneCommand(CarBrand carBrand, CarModel carModel) {
            super("searchDone", AddToEndStrategy.class);
            this.brand = carBrand;
            this.model = carModel;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showSelectedCar(this.brand, this.model);
        }
    }

    /**
     * Replays showBrands with the stored list; the reference is kept as passed, so later changes
     * to that list appear in a replay.
     */
    public final class SetItemsCommand extends ViewCommand {
        public final List<?> items;

        public SetItemsCommand(List items) {
            super("setItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showBrands(this.items);
        }
    }

    /**
     * Stores searchText and replays it through showPlateNumber, queued to the end so later views
     * get the latest text in order.
     */
    public final class SetSearchTextCommand extends ViewCommand {
        public final String searchText;

        public SetSearchTextCommand(String searchText) {
            super("setSearchText", AddToEndStrategy.class);
            this.searchText = searchText;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showPlateNumber(this.searchText);
        }
    }

    /**
     * Built by hideLoading with the showContent tag and the one-execution strategy; apply calls
     * hideLoading.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).hideLoading();
        }
    }

    /**
     * Holds the error Bundle and uses OneExecutionStateStrategy, so an error is shown once and is
     * not replayed to views attached afterwards.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showError(this.bundle);
        }
    }

    /**
     * Replays showLoading; both showLoading and hideLoading use one-execution commands, so neither
     * is replayed when a view reattaches.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView mvpView) {
            ((CarSelectionView) mvpView).showLoading();
        }
    }

    @Override
    public void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        // beforeApply runs before the hasNotView check, so the command reaches the queue even when
        // no view is attached.
        this.viewCommands.beforeApply(showErrorCommand);
        // With no view, afterApply is skipped, which leaves a one-execution command queued until a
        // view attaches and receives it.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showError(bundle);
        }
        // afterApply lets the strategy drop the one-execution command now that every attached view
        // has received it.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideLoading() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showProgress() {
        // Uses AddToEndStrategy, so this progress call is never removed and is replayed on every
        // reattach.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", AddToEndStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showProgress();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void showBrands(List<?> items) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(items);
        this.viewCommands.beforeApply(setItemsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showBrands(items);
        }
        this.viewCommands.afterApply(setItemsCommand);
    }

    @Override
    public void showPlateNumber(String searchText) {
        SetSearchTextCommand setSearchTextCommand = new SetSearchTextCommand(searchText);
        this.viewCommands.beforeApply(setSearchTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showPlateNumber(searchText);
        }
        this.viewCommands.afterApply(setSearchTextCommand);
    }

    @Override
    public void showSelectedCar(CarBrand carBrand, CarModel carModel) {
        // Example: selecting brand B and model M with two views attached calls showSelectedCar on
        // both, in the order of the views set, then keeps the command for views attached later.
        SearchDoneCommand searchDoneCommand = new SearchDoneCommand(carBrand, carModel);
        this.viewCommands.beforeApply(searchDoneCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CarSelectionView) it.next()).showSelectedCar(carBrand, carModel);
        }
        this.viewCommands.afterApply(searchDoneCommand);
    }
}
