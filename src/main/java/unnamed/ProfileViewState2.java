/*
 * Moxy view state for ProfileView. Each view method wraps its arguments in a command, queues that
 * command through viewCommands under the command's strategy, then forwards the call to every
 * attached view. Commands with OneExecutionStateStrategy run once and are dropped.
 * AddToEndSingleStrategy keeps only the latest command of a kind, so it is replayed when a view
 * attaches again. When no view is attached, the call stops after queuing, and the command's apply
 * method runs it later.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.profile.entities.Dc;

public final class ProfileViewState2 extends MvpViewState<ProfileView> implements ProfileView {

    /**
     * Показать состояние "Загрузка данных"
     */
    public final class ShowLoadingCommand extends ViewCommand<ProfileView> {
        /**
         * Tag and strategy come from the caller; showLoading passes the tag showLoading and the
         * one-execution strategy.
         */
        public ShowLoadingCommand(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> type) {
            super(tag, type);
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Отобразить состояние "Ошибка"
     */
    public final class ShowErrorCommand extends ViewCommand<ProfileView> {
        /**
         * The bundle is handed unchanged to showErrorDialog when the command is applied.
         */
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.showErrorDialog(bundle);
        }
    }

    /**
     * Отобразить контент
     */
    public final class ShowContentCommand extends ViewCommand<ProfileView> {
        /**
         * Applying this command calls hideLoading, and its tag, showContent, comes from
         * hideLoading.
         */
        public ShowContentCommand(String tag, Class<? extends moxy.viewstate.strategy.StateStrategy> type) {
            super(tag, type);
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Показать данные
     */
    public final class FillDataCommand extends ViewCommand<ProfileView> {
        /**
         * The profile is shown through showDc; as a one-execution command, it is not replayed once
         * a view has received it.
         */
        public final Dc profile;

        public FillDataCommand(Dc profile) {
            super("fillData", OneExecutionStateStrategy.class);
            this.profile = profile;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.showDc(profile);
        }
    }

    /**
     * Установить видимость кнопки подтверждения
     */
    public final class SetVisibleAcceptButtonCommand extends ViewCommand<ProfileView> {
        public final boolean visible;

        public SetVisibleAcceptButtonCommand(boolean visible) {
            // Add-to-end-single keeps only the latest visibility, so a reattached view gets the
            // last value; e.g. after true then false it gets false.
            super("setVisibleAcceptButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.setAcceptButtonVisible(visible);
        }
    }

    /**
     * Установить название экрана
     */
    public final class SetToolbarTitleCommand extends ViewCommand<ProfileView> {
        public final int titleResId;

        public SetToolbarTitleCommand(int titleResId) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.titleResId = titleResId;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.setTitle(titleResId);
        }
    }

    /**
     * Установить текст для кнопки
     */
    public final class SetButtonTextCommand extends ViewCommand<ProfileView> {
        public final int textResId;

        public SetButtonTextCommand(int textResId) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.textResId = textResId;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.setAcceptButtonText(textResId);
        }
    }

    /**
     * Отобразить баннеры
     */
    public final class ShowBannersCommand extends ViewCommand<ProfileView> {
        public final List<?> banners;

        public ShowBannersCommand(List<?> banners) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = banners;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.showPromos(banners);
        }
    }

    /**
     * Установить состояние ошибки
     */
    public final class SetErrorCommand extends ViewCommand<ProfileView> {
        public final boolean error;
        public final boolean enabled;

        public SetErrorCommand(boolean error, boolean enabled) {
            // Both flags are forwarded to setFieldsEnabled in this order.
            super("setError", AddToEndSingleStrategy.class);
            this.error = error;
            this.enabled = enabled;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.setFieldsEnabled(error, enabled);
        }
    }

    /**
     * Показать toast
     */
    public final class ShowToastCommand extends ViewCommand<ProfileView> {
        public final int messageResId;

        public ShowToastCommand(int messageResId) {
            // One-execution, so a message queued while no view is attached is shown once on attach
            // and then discarded.
            super("showToast", OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public final void apply(ProfileView mvpView) {
            mvpView.showMessage(messageResId);
        }
    }


    @Override
    public final void showLoading() {

        // The command is queued before the view check, so it is kept for later even when no view
        // is attached.
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and runs it.
        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showLoading();
        }

        // afterApply lets the strategy drop the command now that the views have run it, if the
        // strategy calls for that.
        viewCommands.afterApply(command);
    }


    @Override
    public final void showErrorDialog(Bundle bundle) {

        // Each call queues a new error command; being one-execution, it shows a dialog once per
        // call.
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showErrorDialog(bundle);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void hideLoading() {

        // The command built here carries the tag showContent, not hideLoading.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void showDc(Dc profile) {

        // The profile is passed by reference, so the queued command and the views see the same
        // object.
        FillDataCommand command = new FillDataCommand(profile);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showDc(profile);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void setAcceptButtonVisible(boolean visible) {

        // Repeated calls replace the queued visibility rather than pile up.
        SetVisibleAcceptButtonCommand command = new SetVisibleAcceptButtonCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setAcceptButtonVisible(visible);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void setTitle(int titleResId) {

        // Each new title id replaces the queued one, so only the latest is replayed.
        SetToolbarTitleCommand command = new SetToolbarTitleCommand(titleResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setTitle(titleResId);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void setAcceptButtonText(int textResId) {

        // Only the most recent button text id stays queued for replay.
        SetButtonTextCommand command = new SetButtonTextCommand(textResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setAcceptButtonText(textResId);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void showPromos(List<?> banners) {

        // The banner list is kept by reference, so changing it after the call also changes what a
        // later replay shows.
        ShowBannersCommand command = new ShowBannersCommand(banners);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showPromos(banners);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void setFieldsEnabled(boolean error, boolean enabled) {

        // error and enabled keep their order when passed to each view.
        SetErrorCommand command = new SetErrorCommand(error, enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.setFieldsEnabled(error, enabled);
        }

        viewCommands.afterApply(command);
    }


    @Override
    public final void showMessage(int messageResId) {

        // With no view attached, the toast waits in the queue; with views attached, each view
        // shows it and the command is then dropped.
        ShowToastCommand command = new ShowToastCommand(messageResId);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileView view : views) {
            view.showMessage(messageResId);
        }

        viewCommands.afterApply(command);
    }

}
