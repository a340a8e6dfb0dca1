package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for AddStsView. Each call is stored as a command so views that attach later, or
 * reattach after recreation, get the calls replayed. Method names differ from command tags:
 * showEmptyState is tagged "showExitAppDialog" and showTitle "scrollToTop". The strategy passed to
 * each command decides which stored commands survive.
 */
public final class MainNavViewState extends MvpViewState<AddStsView> implements AddStsView {

    public final class ShowFragmentCommand extends ViewCommand<AddStsView> {
        public final Bundle args;
        public final String fragmentTag;

        public ShowFragmentCommand(Bundle bundle, String str) {
            // One-execution strategy: after the command reaches a view it is dropped, so a
            // recreated view does not open the details again.
            super("showFragment", OneExecutionStateStrategy.class);
            this.fragmentTag = str;
            this.args = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showDetails(this.args, this.fragmentTag);
        }
    }

    public final class SetBadgeCommand extends ViewCommand<AddStsView> {

        public final String badgeText;

        public final int position;

        public SetBadgeCommand(int i, String str) {
            // AddToEndStrategy keeps every setBadge command, so a replay delivers all of them in
            // call order, not only the last.
            super("setBadge", AddToEndStrategy.class);
            this.position = i;
            this.badgeText = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.addMessage(this.position, this.badgeText);
        }
    }

    public final class ShowExitAppDialogCommand extends ViewCommand<AddStsView> {
        /**
         * Tag and strategy come from the caller. showEmptyState passes "showExitAppDialog" with
         * the one-execution strategy.
         */
        public ShowExitAppDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showEmptyState();
        }
    }

    public final class ScrollToTopCommand extends ViewCommand<AddStsView> {

        public final String tag;

        public ScrollToTopCommand(String str) {
            // AddToEndSingleStrategy replaces an earlier command of this type, so only the latest
            // title is replayed.
            super("scrollToTop", AddToEndSingleStrategy.class);
            this.tag = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showTitle(this.tag);
        }
    }

    public final class SetCurrentItemCommand extends ViewCommand<AddStsView> {

        public final boolean animated;

        public final int position;

        public SetCurrentItemCommand(int i, boolean z) {
            // Only the newest selected position and animation flag survive for replay.
            super("setCurrentItem", AddToEndSingleStrategy.class);
            this.position = i;
            this.animated = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.setItemChecked(this.position, this.animated);
        }
    }

    public final class ShowNewBarBadgeCommand extends ViewCommand<AddStsView> {

        public final int position;

        public ShowNewBarBadgeCommand(int i) {
            super("showNewBarNotificationBadge", AddToEndSingleStrategy.class);
            this.position = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.setSelectedPosition(this.position);
        }
    }

    public final class InitBottomNavCommand extends ViewCommand<AddStsView> {

        public final Integer tabIndex;

        public InitBottomNavCommand(Integer num) {
            // tabIndex may be null and is passed to the view unchanged.
            super("initBottomNav", AddToEndSingleStrategy.class);
            this.tabIndex = num;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AddStsView addStsView) {
            addStsView.showCount(this.tabIndex);
        }
    }

    @Override
    public final void addMessage(int i, String str) {
        SetBadgeCommand setBadgeCommand = new SetBadgeCommand(i, str);
        // The command is recorded before the view check, so it stays queued for replay even when
        // the method returns early.
        this.viewCommands.beforeApply(setBadgeCommand);
        // With no attached view, afterApply is skipped. A one-execution command therefore stays
        // queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).addMessage(i, str);
        }
        // afterApply runs only after every attached view got the call. For one-execution commands
        // this is where they leave the queue.
        this.viewCommands.afterApply(setBadgeCommand);
    }

    @Override
    public final void setItemChecked(int i, boolean z) {
        SetCurrentItemCommand setCurrentItemCommand = new SetCurrentItemCommand(i, z);
        this.viewCommands.beforeApply(setCurrentItemCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).setItemChecked(i, z);
        }
        this.viewCommands.afterApply(setCurrentItemCommand);
    }

    @Override
    public final void setSelectedPosition(int i) {
        ShowNewBarBadgeCommand showNewBarBadgeCommand = new ShowNewBarBadgeCommand(i);
        this.viewCommands.beforeApply(showNewBarBadgeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).setSelectedPosition(i);
        }
        this.viewCommands.afterApply(showNewBarBadgeCommand);
    }

    @Override
    public final void showDetails(Bundle bundle, String str) {
        ShowFragmentCommand showFragmentCommand = new ShowFragmentCommand(bundle, str);
        this.viewCommands.beforeApply(showFragmentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showDetails(bundle, str);
        }
        this.viewCommands.afterApply(showFragmentCommand);
    }

    @Override
    public final void showEmptyState() {
        // Same order as the other methods. Because of the one-execution strategy, a dialog shown
        // once is not shown again on reattach.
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
    public final void showTitle(String str) {
        ScrollToTopCommand scrollToTopCommand = new ScrollToTopCommand(str);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showTitle(str);
        }
        this.viewCommands.afterApply(scrollToTopCommand);
    }

    @Override
    public final void showCount(Integer num) {
        InitBottomNavCommand initBottomNavCommand = new InitBottomNavCommand(num);
        this.viewCommands.beforeApply(initBottomNavCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddStsView) it.next()).showCount(num);
        }
        this.viewCommands.afterApply(initBottomNavCommand);
    }
}
