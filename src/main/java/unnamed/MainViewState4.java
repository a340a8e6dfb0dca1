/*
 * Acts as the Moxy view-state for MainScreenView. Every view call made by a presenter is wrapped
 * in a ViewCommand, queued through viewCommands, forwarded to each attached view, and kept for
 * replay to views that attach later. Each interface method pairs with one nested command whose
 * apply calls that same method back, so a replay reproduces the original call. The strategy each
 * command names decides how long it stays queued: AddToEndSingleStrategy keeps only the newest
 * command per tag, while OneExecutionStateStrategy drops a command once it has been applied.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.configurablefeatures.TopBarBadge;
import ru.syredex.android.main.popup.v2.item.core.ScreenPopup;

/**
 * Holds no state of its own; the views collection and the viewCommands queue are inherited from
 * MvpViewState.
 */
public final class MainViewState4 extends MvpViewState<MainScreenView> implements MainScreenView {
    /**
     * Wraps the url in a one-shot OpenUrlCommand tagged openUrl, so a view that attaches later
     * receives it once if it was never delivered.
     */
    @Override
    public final void showTitle(String url) {
        ViewCommand command = new OpenUrlCommand(url);
        // beforeApply must run before the early return, because it is what stores the command for
        // replay when no view is attached yet.
        viewCommands.beforeApply(command);
        // With no attached view nothing is delivered now; afterApply is also skipped, so a
        // one-shot command stays pending until a view attaches.
        if (hasNotView()) {
            return;
        }


        // Calls each attached view directly rather than through command.apply, using the same
        // argument the command holds.
        for (MainScreenView view : views) {
            view.showTitle(url);
        }

        // afterApply lets the strategy retire the command; for a one-shot command this removes it,
        // so the next view to attach does not see it again.
        viewCommands.afterApply(command);
    }

    /**
     * Queued one-shot under the tag showDisabledNotificationsDialog; the command keeps the list
     * reference it was given, so a replay shows the list as it is at replay time.
     */
    @Override
    public final void showItems(List<String> items) {
        ViewCommand command = new ShowDisabledNotificationsDialogCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Here the tag and strategy are passed in at the call site instead of being fixed in the
     * command's constructor; ShowCollectEmailDialogCommand carries no data.
     */
    @Override
    public final void showEmpty() {
        ViewCommand command = new ShowCollectEmailDialogCommand("showCollectEmailDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showEmpty();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy under the tag setVisibleAddDocumentMenuItem. For example,
     * setLoading(true) followed by setLoading(false) leaves only the false command queued, so a
     * new view receives just the latest state.
     */
    @Override
    public final void setLoading(boolean visible) {
        ViewCommand command = new SetVisibleAddDocumentMenuItemCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.setLoading(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The three arguments are stored in the ShowErrorCommand fields code, message and cancelable
     * in that order, and apply passes them back in the same order.
     */
    @Override
    public final void showMessage(int duration, String message, boolean isError) {
        ViewCommand command = new ShowErrorCommand(duration, message, isError);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showMessage(duration, message, isError);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Also add-to-end-single, but under its own tag setVisibleProfileMenuBadge, so it never
     * replaces the command queued by setLoading even though both carry one boolean.
     */
    @Override
    public final void setRefreshing(boolean visible) {
        ViewCommand command = new SetVisibleProfileMenuBadgeCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.setRefreshing(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag initToolbarView with AddToEndSingleStrategy keeps the latest badge for views that
     * attach later.
     */
    @Override
    public final void showTopBarBadge(TopBarBadge badge) {
        ViewCommand command = new InitToolbarCommand(badge);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showTopBarBadge(badge);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot: the review result reaches the views attached now, or, if none is attached, the
     * first view to attach.
     */
    @Override
    public final void showDialog(ReviewResult.ReviewSuccess result) {
        ViewCommand command = new OpenReviewDialogCommand(result);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showDialog(result);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showSuggestions(List<String> items) {
        ViewCommand command = new ShowAddCarOrPolicyDialogCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showSuggestions(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Queues a payload-free one-shot command tagged showBottomSheetError whose apply calls
     * hideKeyboard.
     */
    @Override
    public final void hideKeyboard() {
        ViewCommand command = new ShowBottomSheetErrorCommand("showBottomSheetError", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both strings are kept in ShowOsagoInfoDialogCommand as title and text and are passed back to
     * showPair in the same order.
     */
    @Override
    public final void showPair(String serie, String number) {
        ViewCommand command = new ShowOsagoInfoDialogCommand(serie, number);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showPair(serie, number);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single under showWidgets, so only the newest banner list is replayed to a view
     * that attaches later.
     */
    @Override
    public final void showBanners(List<?> items) {
        ViewCommand command = new ShowWidgetsCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showBanners(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The tag setUserNotificationsBadgeCount differs from the tag used by showBadgeCount, so the
     * two counts are queued separately, and for each only the last value survives.
     */
    @Override
    public final void showCounter(int count) {
        ViewCommand command = new SetUserNotificationsBadgeCountCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showCounter(count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot under the tag showContent with no payload; its apply calls showProgress.
     */
    @Override
    public final void showProgress() {
        ViewCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        // SetRefreshingCommand is the only command here whose payload is not passed to its
        // constructor.
        SetRefreshingCommand command = new SetRefreshingCommand("setRefreshing", OneExecutionStateStrategy.class);
        // The flag is set after construction but before beforeApply, so the queued command already
        // holds the value when it is replayed.
        command.enabled = enabled;
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.setButtonEnabled(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showNamedItems(String title, List<String> items) {
        ViewCommand command = new ShowDisableNotificationsDialogCommand(title, items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showNamedItems(title, items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * OpenWebViewDialogCommand keeps the argument as url, and its apply hands it back to
     * showError.
     */
    @Override
    public final void showError(String url) {
        ViewCommand command = new OpenWebViewDialogCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showError(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showHint(String hint) {
        ViewCommand command = new OpenUserNotificationsScreenCommand(hint);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showHint(hint);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        ViewCommand command = new ShowInvalidatePolicyDialogCommand("showInvalidatePolicyDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void close() {
        ViewCommand command = new ScrollToTopCommand("scrollToTop", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.close();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Add-to-end-single under showUserNotificationsMenuItem, so a view that attaches later gets
     * only the last count passed here.
     */
    @Override
    public final void showBadgeCount(int count) {
        ViewCommand command = new ShowUserNotificationsMenuItemCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showBadgeCount(count);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike the other boolean setters, this one is one-shot under showLoading, so once the value
     * has been delivered it is not replayed to views that attach afterwards.
     */
    @Override
    public final void setVisible(boolean visible) {
        ViewCommand command = new ShowLoadingCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.setVisible(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showDocument(OsagoWidgetSettingsArgs settings) {
        ViewCommand command = new ShowOsagoSettingsDialogCommand(settings);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showDocument(settings);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot strategies append without replacing, so several popups sent while no view is
     * attached are each queued and later replayed in call order.
     */
    @Override
    public final void showPopup(ScreenPopup popup) {
        ViewCommand command = new ShowPopupsCommand(popup);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }


        for (MainScreenView view : views) {
            view.showPopup(popup);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replays showTopBarBadge with the badge captured at queue time; like every command here it is
     * an inner class, so each instance also holds a reference to the enclosing view-state.
     */
    public final class InitToolbarCommand extends ViewCommand {
        public final TopBarBadge badge;


        public InitToolbarCommand(TopBarBadge badge) {
            super("initToolbarView", AddToEndSingleStrategy.class);

            this.badge = badge;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showTopBarBadge(this.badge);
        }
    }

    /**
     * Its apply calls showTitle, the method that queued it, with the stored url.
     */
    public final class OpenUrlCommand extends ViewCommand {
        public final String url;


        public OpenUrlCommand(String url) {
            super("openUrl", OneExecutionStateStrategy.class);

            this.url = url;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showTitle(this.url);
        }
    }

    /**
     * The list field is wildcard-typed to match showBanners, while the constructor takes a raw
     * List.
     */
    public final class ShowWidgetsCommand extends ViewCommand {
        public final List<?> items;


        public ShowWidgetsCommand(List items) {
            super("showWidgets", AddToEndSingleStrategy.class);

            this.items = items;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showBanners(this.items);
        }
    }

    public final class OpenReviewDialogCommand extends ViewCommand {
        public final ReviewResult.ReviewSuccess result;


        public OpenReviewDialogCommand(ReviewResult.ReviewSuccess reviewSuccess) {
            super("openReviewDialog", OneExecutionStateStrategy.class);

            this.result = reviewSuccess;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showDialog(this.result);
        }
    }

    /**
     * Unlike the other commands, its flag is not final and is filled in by setButtonEnabled after
     * construction; a command built without setting it replays false.
     */
    public final class SetRefreshingCommand extends ViewCommand {
        public boolean enabled;

        public SetRefreshingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).setButtonEnabled(this.enabled);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public final boolean visible;


        public ShowLoadingCommand(boolean visible) {
            super("showLoading", OneExecutionStateStrategy.class);

            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).setVisible(this.visible);
        }
    }

    /**
     * The tag and strategy come from the caller; showProgress passes showContent with
     * OneExecutionStateStrategy.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showProgress();
        }
    }

    /**
     * The field names differ from the showMessage parameters: duration is kept as code and isError
     * as cancelable.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final int code;
        public final String message;
        public final boolean cancelable;


        public ShowErrorCommand(int duration, String message, boolean isError) {
            super("showError", OneExecutionStateStrategy.class);

            this.code = duration;
            this.message = message;
            this.cancelable = isError;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showMessage(this.code, this.message, this.cancelable);
        }
    }

    public final class ShowBottomSheetErrorCommand extends ViewCommand {
        public ShowBottomSheetErrorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).hideKeyboard();
        }
    }

    public final class ScrollToTopCommand extends ViewCommand {
        public ScrollToTopCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).close();
        }
    }

    /**
     * Stores the two showPair arguments in order, as title then text.
     */
    public final class ShowOsagoInfoDialogCommand extends ViewCommand {
        public final String title;
        public final String text;


        public ShowOsagoInfoDialogCommand(String title, String text) {
            super("showOsagoInfoDialog", OneExecutionStateStrategy.class);

            this.title = title;
            this.text = text;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showPair(this.title, this.text);
        }
    }

    public final class ShowDisableNotificationsDialogCommand extends ViewCommand {
        public final String title;
        public final List<String> items;


        public ShowDisableNotificationsDialogCommand(String title, List list) {
            super("showDisableNotificationsDialog", OneExecutionStateStrategy.class);

            this.title = title;
            this.items = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showNamedItems(this.title, this.items);
        }
    }

    public final class ShowOsagoSettingsDialogCommand extends ViewCommand {
        public final OsagoWidgetSettingsArgs settings;


        public ShowOsagoSettingsDialogCommand(OsagoWidgetSettingsArgs settings) {
            super("showOsagoSettingsDialog", OneExecutionStateStrategy.class);

            this.settings = settings;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showDocument(this.settings);
        }
    }

    /**
     * Its apply calls showItems with the list stored at queue time.
     */
    public final class ShowDisabledNotificationsDialogCommand extends ViewCommand {
        public final List<String> items;


        public ShowDisabledNotificationsDialogCommand(List items) {
            super("showDisabledNotificationsDialog", OneExecutionStateStrategy.class);

            this.items = items;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showItems(this.items);
        }
    }

    public final class ShowPopupsCommand extends ViewCommand {
        public final ScreenPopup popup;


        public ShowPopupsCommand(ScreenPopup screenPopup) {
            super("showPopups", OneExecutionStateStrategy.class);

            this.popup = screenPopup;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showPopup(this.popup);
        }
    }

    public final class ShowCollectEmailDialogCommand extends ViewCommand {
        public ShowCollectEmailDialogCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showEmpty();
        }
    }

    public final class ShowInvalidatePolicyDialogCommand extends ViewCommand {
        public ShowInvalidatePolicyDialogCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).hideProgress();
        }
    }

    public final class ShowAddCarOrPolicyDialogCommand extends ViewCommand {
        public final List<String> items;


        public ShowAddCarOrPolicyDialogCommand(List items) {
            super("showAddCarOrPolicyDialog", OneExecutionStateStrategy.class);

            this.items = items;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showSuggestions(this.items);
        }
    }

    public final class OpenUserNotificationsScreenCommand extends ViewCommand {
        public final String hint;


        public OpenUserNotificationsScreenCommand(String hint) {
            super("openUserNotificationsScreen", OneExecutionStateStrategy.class);

            this.hint = hint;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showHint(this.hint);
        }
    }

    /**
     * Its apply calls setLoading; AddToEndSingleStrategy means a newer command with the same tag
     * replaces this one in the queue.
     */
    public final class SetVisibleAddDocumentMenuItemCommand extends ViewCommand {
        public final boolean visible;


        public SetVisibleAddDocumentMenuItemCommand(boolean visible) {
            super("setVisibleAddDocumentMenuItem", AddToEndSingleStrategy.class);


            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).setLoading(this.visible);
        }
    }

    public final class SetVisibleProfileMenuBadgeCommand extends ViewCommand {
        public final boolean visible;


        public SetVisibleProfileMenuBadgeCommand(boolean visible) {
            super("setVisibleProfileMenuBadge", AddToEndSingleStrategy.class);


            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).setRefreshing(this.visible);
        }
    }

    /**
     * Its apply calls showBadgeCount with the stored count.
     */
    public final class ShowUserNotificationsMenuItemCommand extends ViewCommand {
        public final int count;


        public ShowUserNotificationsMenuItemCommand(int count) {
            super("showUserNotificationsMenuItem", AddToEndSingleStrategy.class);


            this.count = count;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showBadgeCount(this.count);
        }
    }

    /**
     * Its apply calls showCounter with the stored count; it is kept until a newer count with the
     * same tag replaces it.
     */
    public final class SetUserNotificationsBadgeCountCommand extends ViewCommand {
        public final int count;


        public SetUserNotificationsBadgeCountCommand(int count) {
            super("setUserNotificationsBadgeCount", AddToEndSingleStrategy.class);


            this.count = count;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showCounter(this.count);
        }
    }

    public final class OpenWebViewDialogCommand extends ViewCommand {
        public final String url;


        public OpenWebViewDialogCommand(String url) {
            super("openWebViewDialog", OneExecutionStateStrategy.class);

            this.url = url;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((MainScreenView) mvpView).showError(this.url);
        }
    }
}
