/*
 * Moxy view state for AddStsView: each AddStsView method wraps its arguments in a ViewCommand,
 * registers it with viewCommands, forwards the call to every attached view and then reports it as
 * applied. The command's strategy decides what stays queued for views that attach later, so a call
 * made while no view is attached is kept for replay rather than lost. setBadge keeps every call,
 * showFragment and showExitAppDialog run once, and the rest keep only the latest call of their
 * kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainNavViewState extends MvpViewState<AddStsView> implements AddStsView {

    /**
     * Under OneExecutionStateStrategy a showDetails call reaches a view once and leaves the queue
     * after it is applied, so a view that attaches later does not reopen the same details.
     */
    public final class ShowFragmentCommand extends ViewCommand<AddStsView> {
        public final Bundle args;
        public final String fragmentTag;

        public ShowFragmentCommand(Bundle args, String fragmentTag) {
            super("showFragment", OneExecutionStateStrategy.class);
            this.fragmentTag = fragmentTag;
            this.args = args;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showDetails(this.args, this.fragmentTag);
        }
    }

    /**
     * AddToEndStrategy keeps every call in order: addMessage(0, "1") then addMessage(0, "2")
     * leaves both queued, and a newly attached view receives both.
     */
    public final class SetBadgeCommand extends ViewCommand<AddStsView> {

        public final String badgeText;

        public final int position;

        public SetBadgeCommand(int position, String badgeText) {
            super("setBadge", AddToEndStrategy.class);
            this.position = position;
            this.badgeText = badgeText;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.addMessage(this.position, this.badgeText);
        }
    }

    /**
     * Unlike the other commands, tag and strategy come from the caller; showEmptyState passes the
     * tag showExitAppDialog with OneExecutionStateStrategy, so the call is not replayed once it
     * has run.
     */
    public final class ShowExitAppDialogCommand extends ViewCommand<AddStsView> {
        public ShowExitAppDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showEmptyState();
        }
    }

    /**
     * Under AddToEndSingleStrategy a new showTitle call replaces the queued one, so only the
     * latest tag is replayed.
     */
    public final class ScrollToTopCommand extends ViewCommand<AddStsView> {

        public final String tag;

        public ScrollToTopCommand(String tag) {
            super("scrollToTop", AddToEndSingleStrategy.class);
            this.tag = tag;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showTitle(this.tag);
        }
    }

    /**
     * Example: setItemChecked(1, false) then setItemChecked(3, true) leaves only the second
     * queued, so a reattached view gets position 3 with the flag true.
     */
    public final class SetCurrentItemCommand extends ViewCommand<AddStsView> {

        public final boolean animated;

        public final int position;

        public SetCurrentItemCommand(int position, boolean animated) {
            super("setCurrentItem", AddToEndSingleStrategy.class);
            this.position = position;
            this.animated = animated;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.setItemChecked(this.position, this.animated);
        }
    }

    public final class ShowNewBarBadgeCommand extends ViewCommand<AddStsView> {

        public final int position;

        public ShowNewBarBadgeCommand(int position) {
            super("showNewBarNotificationBadge", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.setSelectedPosition(this.position);
        }
    }

    /**
     * tabIndex is forwarded as an Integer, null included.
     */
    public final class InitBottomNavCommand extends ViewCommand<AddStsView> {

        public final Integer tabIndex;

        public InitBottomNavCommand(Integer tabIndex) {
            super("initBottomNav", AddToEndSingleStrategy.class);
            this.tabIndex = tabIndex;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showCount(this.tabIndex);
        }
    }

    /**
     * Pattern shared by every forwarding method: beforeApply comes first so the command is
     * recorded even with no view. hasNotView then returns early and skips afterApply, leaving the
     * command queued until a view attaches. With views present each one gets the call, and
     * afterApply then lets the strategy drop what need not be replayed.
     */
    @Override
    public final void addMessage(int position, String badgeText) {
        SetBadgeCommand setBadgeCommand = new SetBadgeCommand(position, badgeText);
        this.viewCommands.beforeApply(setBadgeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).addMessage(position, badgeText);
        }
        this.viewCommands.afterApply(setBadgeCommand);
    }

    @Override
    public final void setItemChecked(int position, boolean animated) {
        SetCurrentItemCommand setCurrentItemCommand = new SetCurrentItemCommand(position, animated);
        this.viewCommands.beforeApply(setCurrentItemCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).setItemChecked(position, animated);
        }
        this.viewCommands.afterApply(setCurrentItemCommand);
    }

    @Override
    public final void setSelectedPosition(int position) {
        ShowNewBarBadgeCommand showNewBarBadgeCommand = new ShowNewBarBadgeCommand(position);
        this.viewCommands.beforeApply(showNewBarBadgeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).setSelectedPosition(position);
        }
        this.viewCommands.afterApply(showNewBarBadgeCommand);
    }

    @Override
    public final void showDetails(Bundle args, String fragmentTag) {
        ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(args, fragmentTag);
        this.viewCommands.beforeApply(showFragmentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showDetails(args, fragmentTag);
        }
        this.viewCommands.afterApply(showFragmentCommand);
    }

    @Override
    public final void showEmptyState() {
        ShowExitAppDialogCommand showExitAppDialogCommand = new ShowExitAppDialogCommand("showExitAppDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showExitAppDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showEmptyState();
        }
        this.viewCommands.afterApply(showExitAppDialogCommand);
    }

    @Override
    public final void showTitle(String tag) {
        ScrollToTopCommand scrollToTopCommand = new ScrollToTopCommand(tag);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showTitle(tag);
        }
        this.viewCommands.afterApply(scrollToTopCommand);
    }

    @Override
    public final void showCount(Integer tabIndex) {
        InitBottomNavCommand initBottomNavCommand = new InitBottomNavCommand(tabIndex);
        this.viewCommands.beforeApply(initBottomNavCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showCount(tabIndex);
        }
        this.viewCommands.afterApply(initBottomNavCommand);
    }
}
