/*
 * Moxy view state for a toll-road list screen. Each TollRoadListView call from a presenter becomes
 * a named command, queued through viewCommands and forwarded to every attached view. Commands on
 * AddToEndSingleStrategy replace an earlier one of the same type, so a newly attached view is
 * replayed only the latest title, amount, list and similar state. Commands on
 * OneExecutionStateStrategy, such as errors, loading, content and scroll, run on a view once and
 * are then removed. All calls follow one order: queue, stop if no view is attached, apply to each
 * view, then let the strategy finish.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.payment.PaymentTypesModel;

public final class PaymentViewState8 extends MvpViewState<TollRoadListView> implements TollRoadListView {

    /**
     * Takes its tag and strategy from the caller; scrollToTop passes the scrollToTop tag with the
     * one-execution strategy.
     */
    public final class ScrollToTopCommand extends ViewCommand<TollRoadListView> {
        public ScrollToTopCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.scrollToTop();
        }
    }

    /**
     * Fixes its own tag and strategy and carries the amount text that apply gives to a view on
     * replay.
     */
    public final class SetAmountCommand extends ViewCommand<TollRoadListView> {
        public final String amount;

        public SetAmountCommand(String str) {
            super("setAmount", AddToEndSingleStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.setAmount(this.amount);
        }
    }

    /**
     * Stores the subtitle string so apply can replay it to a view that attaches after the call.
     */
    public final class SetSubtitleCommand extends ViewCommand<TollRoadListView> {
        public final String subtitle;

        public SetSubtitleCommand(String str) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.setSubtitle(this.subtitle);
        }
    }

    /**
     * Replayable title holder; apply forwards the stored string unchanged.
     */
    public final class SetTitleCommand extends ViewCommand<TollRoadListView> {
        public final String title;

        public SetTitleCommand(String str) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.setTitle(this.title);
        }
    }

    /**
     * Carries no data; apply only calls showContent on the given view.
     */
    public final class ShowContentCommand extends ViewCommand<TollRoadListView> {
        public ShowContentCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.showContent();
        }
    }

    /**
     * Holds the error Bundle by reference and always uses the one-execution strategy.
     */
    public final class ShowErrorCommand extends ViewCommand<TollRoadListView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.showError(this.bundle);
        }
    }

    /**
     * Data-free command whose tag and strategy are supplied by showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand<TollRoadListView> {
        public ShowLoadingCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.showLoading();
        }
    }

    /**
     * Carries the int error for showPayButtonError under a one-execution strategy.
     */
    public final class ShowPayButtonErrorCommand extends ViewCommand<TollRoadListView> {
        public final int error;

        public ShowPayButtonErrorCommand(int i) {
            super("showPayButtonError", OneExecutionStateStrategy.class);
            this.error = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.showPayButtonError(this.error);
        }
    }

    /**
     * Holds the visibility flag that showPayButtons replays.
     */
    public final class ShowPayButtonsCommand extends ViewCommand<TollRoadListView> {
        public final boolean isVisible;

        public ShowPayButtonsCommand(boolean z) {
            super("showPayButtons", AddToEndSingleStrategy.class);
            this.isVisible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.showPayButtons(this.isVisible);
        }
    }

    /**
     * Keeps the items and diffCallback objects together, so replay gives the view the same pair
     * the presenter passed.
     */
    public final class UpdateListCommand extends ViewCommand<TollRoadListView> {
        public final List<?> items;
        public final androidx.recyclerview.widget.l.d diffCallback;

        public UpdateListCommand(androidx.recyclerview.widget.l.d dVar, List list) {
            super("updateList", AddToEndSingleStrategy.class);
            this.items = list;
            this.diffCallback = dVar;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            List list = this.items;
            tollRoadListView.updateList(this.diffCallback, list);
        }
    }

    /**
     * Holds the RoadsState that updateProgressView replays.
     */
    public final class UpdateProgressViewCommand extends ViewCommand<TollRoadListView> {
        public final RoadsProgress.RoadsState arg;

        public UpdateProgressViewCommand(RoadsProgress.RoadsState roadsState) {
            super("updateProgressView", AddToEndSingleStrategy.class);
            this.arg = roadsState;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.updateProgressView(this.arg);
        }
    }

    /**
     * Carries the string list under the tag updatePullToRefreshValues, which differs from the
     * class name.
     */
    public final class UpdatePullToRefreshCommand extends ViewCommand<TollRoadListView> {
        public final List<String> newDate;

        public UpdatePullToRefreshCommand(List list) {
            super("updatePullToRefreshValues", AddToEndSingleStrategy.class);
            this.newDate = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.updatePullToRefreshValues(this.newDate);
        }
    }

    /**
     * Queues the payment types for replay and pushes them to every attached view; a later call
     * replaces the stored command, so a reattached view builds its buttons from the newest types
     * only.
     */
    @Override
    public final void initPayButtons(PaymentTypesModel.PaymentTypes paymentTypes) {
        InitPayButtonsCommand initPayButtonsCommand = new InitPayButtonsCommand(paymentTypes);
        // beforeApply runs first so the command sits in the queue even when no view is attached,
        // ready to replay on attach.
        this.viewCommands.beforeApply(initPayButtonsCommand);
        // With no view attached, returning here skips afterApply and leaves the queued command for
        // the next view.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).initPayButtons(paymentTypes);
        }
        // afterApply runs only after every view has been called, and the strategy decides here
        // whether the command stays queued.
        this.viewCommands.afterApply(initPayButtonsCommand);
    }

    /**
     * One-time scroll request: with no view attached it waits in the queue for the next attach,
     * then afterApply removes it, so later reattachments do not scroll again.
     */
    @Override
    public final void scrollToTop() {
        ScrollToTopCommand scrollToTopCommand = new ScrollToTopCommand("scrollToTop", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).scrollToTop();
        }
        this.viewCommands.afterApply(scrollToTopCommand);
    }

    /**
     * Keeps only the newest amount for replay; two calls in a row leave one queued
     * SetAmountCommand carrying the second string.
     */
    @Override
    public final void setAmount(String str) {
        SetAmountCommand setAmountCommand = new SetAmountCommand(str);
        this.viewCommands.beforeApply(setAmountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).setAmount(str);
        }
        this.viewCommands.afterApply(setAmountCommand);
    }

    /**
     * The subtitle is replayed latest-wins like title and amount, but independently of them, since
     * each has its own command type.
     */
    @Override
    public final void setSubtitle(String str) {
        SetSubtitleCommand setSubtitleCommand = new SetSubtitleCommand(str);
        this.viewCommands.beforeApply(setSubtitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).setSubtitle(str);
        }
        this.viewCommands.afterApply(setSubtitleCommand);
    }

    /**
     * A title set while the screen is detached is not lost: the last one is applied when a view
     * attaches.
     */
    @Override
    public final void setTitle(String str) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(str);
        this.viewCommands.beforeApply(setTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).setTitle(str);
        }
        this.viewCommands.afterApply(setTitleCommand);
    }

    /**
     * Switches views to the content state once; unlike the text setters, it is not kept for replay
     * after it has run.
     */
    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Gives the error Bundle to each view once; an error raised with no view attached is shown on
     * the next attach and then dropped.
     */
    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Loading and content are separate one-execution commands and neither removes the other, so
     * both can be pending when a view attaches; they then run in call order.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Passes the int error to the views once, unchanged.
     */
    @Override
    public final void showPayButtonError(int i) {
        ShowPayButtonErrorCommand showPayButtonErrorCommand = new ShowPayButtonErrorCommand(i);
        this.viewCommands.beforeApply(showPayButtonErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).showPayButtonError(i);
        }
        this.viewCommands.afterApply(showPayButtonErrorCommand);
    }

    /**
     * Pay button visibility is replayed latest-wins, so calling true then false leaves one queued
     * command holding false.
     */
    @Override
    public final void showPayButtons(boolean z) {
        ShowPayButtonsCommand showPayButtonsCommand = new ShowPayButtonsCommand(z);
        this.viewCommands.beforeApply(showPayButtonsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).showPayButtons(z);
        }
        this.viewCommands.afterApply(showPayButtonsCommand);
    }

    /**
     * Stores the list together with its diffCallback so a view attaching later gets both. The
     * command holds the list reference itself, so changing that list after the call changes what
     * is replayed.
     */
    @Override
    public final void updateList(androidx.recyclerview.widget.l.d dVar, List list) {
        UpdateListCommand updateListCommand = new UpdateListCommand(dVar, list);
        this.viewCommands.beforeApply(updateListCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).updateList(dVar, list);
        }
        this.viewCommands.afterApply(updateListCommand);
    }

    /**
     * Only the most recent RoadsState is replayed to an attaching view.
     */
    @Override
    public final void updateProgressView(RoadsProgress.RoadsState roadsState) {
        UpdateProgressViewCommand updateProgressViewCommand = new UpdateProgressViewCommand(roadsState);
        this.viewCommands.beforeApply(updateProgressViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).updateProgressView(roadsState);
        }
        this.viewCommands.afterApply(updateProgressViewCommand);
    }

    /**
     * Forwards the string list to views; the latest list is the one replayed.
     */
    @Override
    public final void updatePullToRefreshValues(List<String> list) {
        UpdatePullToRefreshCommand updatePullToRefreshCommand = new UpdatePullToRefreshCommand(list);
        this.viewCommands.beforeApply(updatePullToRefreshCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((TollRoadListView) it.next()).updatePullToRefreshValues(list);
        }
        this.viewCommands.afterApply(updatePullToRefreshCommand);
    }

    /**
     * Declared after the methods but used by initPayButtons; stores the payment types for
     * latest-wins replay.
     */
    public final class InitPayButtonsCommand extends ViewCommand<TollRoadListView> {
        public final PaymentTypesModel.PaymentTypes paymentTypes;

        public InitPayButtonsCommand(PaymentTypesModel.PaymentTypes paymentTypes) {
            super("initPayButtons", AddToEndSingleStrategy.class);
            this.paymentTypes = paymentTypes;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(TollRoadListView tollRoadListView) {
            tollRoadListView.initPayButtons(this.paymentTypes);
        }
    }
}
