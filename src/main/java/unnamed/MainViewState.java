/*
 * Relays view calls to any attached AddTaxDocsView instances through Moxy's view-state mechanism.
 * Each view method wraps its arguments in a matching ViewCommand and lets the command queue record
 * it through beforeApply. It then forwards the call to every attached view and calls afterApply.
 * The strategy of each command decides what a view that attaches later receives:
 * AddToEndSingleStrategy commands keep their latest call, while OneExecutionStateStrategy commands
 * are dropped once delivered. Each nested command class holds the arguments captured at call time
 * and replays them in apply.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class MainViewState extends MvpViewState<AddTaxDocsView> implements AddTaxDocsView {
    @Override
    public final void showError(final Bundle bundle) {
        // This command uses OneExecutionStateStrategy. An error raised while no view is attached
        // waits for the next view, and an error already delivered to attached views is not shown
        // again to views that attach later.
        ViewCommand<AddTaxDocsView> showErrorCommand = new MainViewState.ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        // Returning before afterApply leaves the command queued, so a call made with no view
        // attached still reaches the next view.
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.showError(bundle);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void backPressureOnMainFragment() {
        // AddToEndSingleStrategy keeps only the newest command of this kind in the queue, so
        // repeated calls replay once to a newly attached view.
        ViewCommand<AddTaxDocsView> backPressureOnMainFragmentCommand = new MainViewState.BackPressureCommand("backPressureOnMainFragment", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(backPressureOnMainFragmentCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.backPressureOnMainFragment();
        }

        this.viewCommands.afterApply(backPressureOnMainFragmentCommand);
    }

    @Override
    public final void updatePagerHeight() {
        // This command is also kept as a single newest entry, so a view that attaches later gets
        // updatePagerHeight replayed once.
        ViewCommand<AddTaxDocsView> updatePagerHeightCommand = new MainViewState.UpdatePagerHeightCommand("updatePagerHeight", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(updatePagerHeightCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.updatePagerHeight();
        }

        this.viewCommands.afterApply(updatePagerHeightCommand);
    }

    @Override
    public final void setBanners(final List<?> pages) {
        // Calling setBanners with list A and then list B leaves only the command holding B to be
        // replayed.
        ViewCommand<AddTaxDocsView> setBannersCommand = new MainViewState.SetBannersCommand(pages);
        this.viewCommands.beforeApply(setBannersCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.setBanners(pages);
        }

        this.viewCommands.afterApply(setBannersCommand);
    }

    @Override
    public final void hideKeyboard() {
        // hideKeyboard uses the same keep-latest strategy, so it is replayed to views that attach
        // after the call.
        ViewCommand<AddTaxDocsView> hideKeyboardCommand = new MainViewState.HideKeyboardCommand("hideKeyboard", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void showContent() {
        // showContent and showLoading both execute once, so a view that attaches after they were
        // delivered receives neither state again.
        ViewCommand<AddTaxDocsView> showContentCommand = new MainViewState.ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.showContent();
        }

        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void showTabsAnimation() {
        // The tabs animation runs once per call. If it is queued while no view is attached, it
        // fires on the next attach and is then dropped.
        ViewCommand<AddTaxDocsView> showTabsAnimationCommand = new MainViewState.ShowTabsAnimationCommand("showTabsAnimation", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showTabsAnimationCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.showTabsAnimation();
        }

        this.viewCommands.afterApply(showTabsAnimationCommand);
    }

    @Override
    public final void showLoading() {
        // If showLoading is called twice with no view attached, both one-time commands wait in the
        // queue and both run on attach.
        ViewCommand<AddTaxDocsView> showLoadingCommand = new MainViewState.ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void setPages(final List<PageItem> pages) {
        // As with setBanners, only the latest pages list survives in the queue for replay.
        ViewCommand<AddTaxDocsView> setPagesCommand = new MainViewState.SetPagesCommand(pages);
        this.viewCommands.beforeApply(setPagesCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.setPages(pages);
        }

        this.viewCommands.afterApply(setPagesCommand);
    }

    @Override
    public final void scrollToTop() {
        // scrollToTop is kept rather than dropped after delivery, so a view that attaches later
        // also scrolls to the top.
        ViewCommand<AddTaxDocsView> scrollToTopCommand = new MainViewState.ScrollToTopCommand("scrollToTop", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.scrollToTop();
        }

        this.viewCommands.afterApply(scrollToTopCommand);
    }

    @Override
    public final void showBackArrow(final boolean backArrowVisible) {
        // The visibility flag is captured in the command, and the last value passed is the one
        // replayed.
        ViewCommand<AddTaxDocsView> showBackArrowCommand = new MainViewState.ShowBackArrowCommand(backArrowVisible);
        this.viewCommands.beforeApply(showBackArrowCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.showBackArrow(backArrowVisible);
        }

        this.viewCommands.afterApply(showBackArrowCommand);
    }

    @Override
    public final void selectTab(final DocumentType tab) {
        // selectTab runs once. A tab chosen while no view is attached is selected on the next
        // attach, but it is not selected again for views that attach after that.
        ViewCommand<AddTaxDocsView> selectTabCommand = new MainViewState.SelectTabCommand(tab);
        this.viewCommands.beforeApply(selectTabCommand);
        if (this.hasNotView()) {
            return;
        }

        for (AddTaxDocsView view : this.views) {
            view.selectTab(tab);
        }

        this.viewCommands.afterApply(selectTabCommand);
    }

    public final class ShowTabsAnimationCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.showTabsAnimation();
        }

        /**
         * The caller supplies the tag and strategy; showTabsAnimation passes its own name and
         * OneExecutionStateStrategy.
         */
        public ShowTabsAnimationCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ScrollToTopCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.scrollToTop();
        }

        public ScrollToTopCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.hideKeyboard();
        }

        public HideKeyboardCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    public final class UpdatePagerHeightCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.updatePagerHeight();
        }

        public UpdatePagerHeightCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Captures the banner list at call time so that apply passes the same list when the command is
     * replayed.
     */
    public final class SetBannersCommand extends ViewCommand<AddTaxDocsView> {
        public final List<?> pages;

        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.setBanners(this.pages);
        }

        public SetBannersCommand(final List<?> pages) {
            super("setBanners", AddToEndSingleStrategy.class);
            this.pages = pages;
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.showLoading();
        }

        public ShowLoadingCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowContentCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.showContent();
        }

        public ShowContentCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Holds the pages list so that a replay passes exactly what setPages received.
     */
    public final class SetPagesCommand extends ViewCommand<AddTaxDocsView> {
        public final List<PageItem> pages;

        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.setPages(this.pages);
        }

        public SetPagesCommand(final List<PageItem> pages) {
            super("setPages", AddToEndSingleStrategy.class);
            this.pages = pages;
        }
    }

    /**
     * Replays backPressureOnMainFragment with no arguments, under whatever tag and strategy the
     * caller gives.
     */
    public final class BackPressureCommand extends ViewCommand<AddTaxDocsView> {
        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.backPressureOnMainFragment();
        }

        public BackPressureCommand(final String tag, final Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Stores the flag so that apply can repeat showBackArrow with the value given at call time.
     */
    public final class ShowBackArrowCommand extends ViewCommand<AddTaxDocsView> {
        public final boolean backArrowVisible;

        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.showBackArrow(this.backArrowVisible);
        }

        public ShowBackArrowCommand(final boolean backArrowVisible) {
            super("showBackArrow", AddToEndSingleStrategy.class);
            this.backArrowVisible = backArrowVisible;
        }
    }

    /**
     * Its tag and strategy are fixed in the constructor, unlike the argument-free commands, which
     * take both from the caller.
     */
    public final class SelectTabCommand extends ViewCommand<AddTaxDocsView> {
        public final DocumentType tab;

        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.selectTab(this.tab);
        }

        public SelectTabCommand(final DocumentType tab) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.tab = tab;
        }
    }

    /**
     * Keeps the Bundle so that a delayed delivery still passes the original error data.
     */
    public final class ShowErrorCommand extends ViewCommand<AddTaxDocsView> {
        public final Bundle bundle;

        @Override
        public final void apply(AddTaxDocsView viewObject) {
            viewObject.showError(bundle);
        }

        public ShowErrorCommand(final Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }
    }
}
