/*
 * Moxy view state for PopupView2 that turns each view call into a command, queues it, and forwards
 * it to the attached views. Every method follows the same steps: build the command, call
 * beforeApply, return early when no view is attached so the command waits for replay, otherwise
 * call every view and then afterApply. Most commands use OneExecutionStateStrategy and reach a
 * view once. The commands behind setFilterEnabled and showItems use AddToEndSingleStrategy, so the
 * latest flag and item list stay queued for views that attach later. Tags often differ from the
 * view method that apply calls.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.main.popup.CustomBottomDialog;
import ru.syredex.android.main.popup.v2.item.core.DocPopup;
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup;

public final class MainViewState2 extends MvpViewState<PopupView2> implements PopupView2 {

    /**
     * Tagged "hideError", but apply calls hideContent.
     */
    public final class HideErrorCommand extends ViewCommand {
        public HideErrorCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).hideContent();
        }
    }

    /**
     * Tagged "openAddingInn"; applying it calls hideLoading.
     */
    public final class OpenAddingInnCommand extends ViewCommand {
        public OpenAddingInnCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).hideLoading();
        }
    }

    /**
     * Stores the int passed to showCount and replays it through showCount under the tag
     * "setCurrentItem".
     */
    public final class SetCurrentItemCommand extends ViewCommand {
        public final int position;

        public SetCurrentItemCommand(int position) {
            super("setCurrentItem", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showCount(this.position);
        }
    }

    /**
     * Tagged "setRefreshing", but apply calls setFilterEnabled with the stored flag. Under
     * AddToEndSingleStrategy a newer command of this class replaces the queued one. After
     * setFilterEnabled(true) then setFilterEnabled(false), only false is replayed to a view that
     * attaches later.
     */
    public final class SetRefreshingCommand extends ViewCommand {
        public final boolean refreshing;

        public SetRefreshingCommand(boolean refreshing) {
            super("setRefreshing", AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).setFilterEnabled(this.refreshing);
        }
    }

    /**
     * Tagged "setTabLayoutVisibility"; apply calls setButtonVisible with the stored flag.
     */
    public final class SetTabLayoutVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetTabLayoutVisibilityCommand(boolean visible) {
            super("setTabLayoutVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).setButtonVisible(this.visible);
        }
    }

    /**
     * Applying it calls setRefreshing with the stored value.
     */
    public final class ShowBackArrowCommand extends ViewCommand {
        public final boolean refreshing;

        public ShowBackArrowCommand(String tag, Class strategy, boolean refreshing) {
            super(tag, strategy);
            this.refreshing = refreshing;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).setRefreshing(this.refreshing);
        }
    }

    /**
     * Recorded under "showContent" with OneExecutionStateStrategy; apply calls showContent.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showContent();
        }
    }

    /**
     * Carries the CustomBottomDialog data to showPopup under the tag "showCustomPopup".
     */
    public final class ShowCustomPopupCommand extends ViewCommand {
        public final CustomBottomDialog.Data popup;

        public ShowCustomPopupCommand(CustomBottomDialog.Data popupData) {
            super("showCustomPopup", OneExecutionStateStrategy.class);
            this.popup = popupData;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showPopup(this.popup);
        }
    }

    /**
     * Keeps the Bundle by reference, so a replay passes the very instance given to showError.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showError(this.bundle);
        }
    }

    /**
     * One-execution command whose apply calls showLoading on the view.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showLoading();
        }
    }

    /**
     * Holds the screen popup and its doc popup list together, so both arrive in one
     * showScreenPopup call, screen popup first.
     */
    public final class ShowPopupsCommand extends ViewCommand {
        public final List<DocPopup> docPopups;
        public final ScreenPopup popup;

        public ShowPopupsCommand(ScreenPopup popup, List docPopups) {
            super("showPopups", OneExecutionStateStrategy.class);
            this.popup = popup;
            this.docPopups = docPopups;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showScreenPopup(this.popup, this.docPopups);
        }
    }

    /**
     * Applied through showItems. AddToEndSingleStrategy keeps it after delivery, so a view
     * attached later still receives the latest list. The list is stored by reference, so later
     * changes to it also appear in a replay.
     */
    public final class UpdateViewPagerCommand extends ViewCommand {
        public final List<? extends PersonalDocument> items;

        public UpdateViewPagerCommand(List items) {
            super("updateViewPager", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PopupView2) mvpView).showItems(this.items);
        }
    }

    /**
     * Follows the shared pattern; the recorded tag is "hideError" while views receive hideContent.
     */
    @Override // unnamed.PopupView2
    public final void hideContent() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand("hideError", OneExecutionStateStrategy.class);
        // beforeApply comes before the hasNotView check, so the command is queued even when no
        // view is attached.
        this.viewCommands.beforeApply(hideErrorCommand);
        // Returning here skips afterApply. The one-execution command therefore stays queued until
        // a view attaches and receives it once.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).hideContent();
        }
        // afterApply lets the one-execution strategy drop the command now that every attached view
        // has had the call.
        this.viewCommands.afterApply(hideErrorCommand);
    }

    @Override // unnamed.PopupView2
    public final void hideLoading() {
        // Queued as "openAddingInn", though the forwarded and replayed call is hideLoading.
        OpenAddingInnCommand openAddingInnCommand = new OpenAddingInnCommand("openAddingInn", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openAddingInnCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(openAddingInnCommand);
    }

    @Override // unnamed.PopupView2
    public final void setButtonVisible(boolean visible) {
        // The visible flag is captured, so a replay gives setButtonVisible the same value passed
        // here.
        SetTabLayoutVisibilityCommand setTabLayoutVisibilityCommand = new SetTabLayoutVisibilityCommand(visible);
        this.viewCommands.beforeApply(setTabLayoutVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).setButtonVisible(visible);
        }
        this.viewCommands.afterApply(setTabLayoutVisibilityCommand);
    }

    @Override // unnamed.PopupView2
    public final void setFilterEnabled(boolean enabled) {
        // The flag travels in a command tagged "setRefreshing", not in the ShowBackArrowCommand
        // that setRefreshing itself builds.
        SetRefreshingCommand setRefreshingCommand = new SetRefreshingCommand(enabled);
        this.viewCommands.beforeApply(setRefreshingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).setFilterEnabled(enabled);
        }
        // With AddToEndSingleStrategy, afterApply keeps this command queued for views attaching
        // later, unlike the one-execution commands.
        this.viewCommands.afterApply(setRefreshingCommand);
    }

    @Override // unnamed.PopupView2
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override // unnamed.PopupView2
    public final void showCount(int count) {
        // For example, showCount(3) with no view attached queues setCurrentItem carrying 3, and
        // the next view to attach gets showCount(3) once.
        SetCurrentItemCommand setCurrentItemCommand = new SetCurrentItemCommand(count);
        this.viewCommands.beforeApply(setCurrentItemCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showCount(count);
        }
        this.viewCommands.afterApply(setCurrentItemCommand);
    }

    @Override // unnamed.PopupView2
    public final void showItems(List<? extends PersonalDocument> items) {
        // Two showItems calls before any view attaches leave only the second list queued, so the
        // view sees just the newest one.
        UpdateViewPagerCommand updateViewPagerCommand = new UpdateViewPagerCommand(items);
        this.viewCommands.beforeApply(updateViewPagerCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showItems(items);
        }
        this.viewCommands.afterApply(updateViewPagerCommand);
    }

    @Override // unnamed.PopupView2
    public final void showLoading() {
        // A one-execution command; if no view is attached, the next view to attach gets
        // showLoading once.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override // unnamed.PopupView2
    public final void showPopup(CustomBottomDialog.Data popupData) {
        // The popup data is captured by reference for replay through showPopup.
        ShowCustomPopupCommand showCustomPopupCommand = new ShowCustomPopupCommand(popupData);
        this.viewCommands.beforeApply(showCustomPopupCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showPopup(popupData);
        }
        this.viewCommands.afterApply(showCustomPopupCommand);
    }

    @Override // unnamed.PopupView2
    public final void showScreenPopup(ScreenPopup screenPopup, List<DocPopup> docPopups) {
        // Both arguments are captured together, so a replay passes the same screen popup and list
        // pair.
        ShowPopupsCommand showPopupsCommand = new ShowPopupsCommand(screenPopup, docPopups);
        this.viewCommands.beforeApply(showPopupsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showScreenPopup(screenPopup, docPopups);
        }
        this.viewCommands.afterApply(showPopupsCommand);
    }

    @Override
    public final void showError(Bundle bundle) {
        // The same Bundle reaches live views and any replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Queued as "showBackArrow".
        ShowBackArrowCommand showBackArrowCommand = new ShowBackArrowCommand("showBackArrow", OneExecutionStateStrategy.class, refreshing);
        // Unlike setFilterEnabled, this flag is queued with OneExecutionStateStrategy, so a later
        // view receives it at most once.
        this.viewCommands.beforeApply(showBackArrowCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PopupView2) it.next()).setRefreshing(refreshing);
        }
        this.viewCommands.afterApply(showBackArrowCommand);
    }
}
