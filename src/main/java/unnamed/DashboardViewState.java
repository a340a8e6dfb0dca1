package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.common.entities.Dl;

/**
 * Moxy view state. Each call is first recorded as a command so that views attached later can
 * replay it according to its strategy. It is then forwarded to every view currently attached.
 */
public final class DashboardViewState extends MvpViewState<ProfileDlView> implements ProfileDlView {

    /**
     * With OneExecutionStateStrategy the command is kept only until a view receives it once. A
     * view that reattaches afterwards does not get it again.
     */
    public final class FillDataCommand extends ViewCommand<ProfileDlView> {
        public final Dl license;

        public FillDataCommand(Dl driverLicense) {
            super("fillData", OneExecutionStateStrategy.class);
            this.license = driverLicense;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.fillFields(this.license);
        }
    }

    /**
     * The tag and strategy come from the caller; hideTooltip() supplies them.
     */
    public final class HideTooltipCommand extends ViewCommand<ProfileDlView> {

        public HideTooltipCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.dismissTooltip();
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand<ProfileDlView> {
        public final UrlArgs urlArgs;
        public final String word;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String str) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.urlArgs = urlArgs;
            this.word = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showCaptchaDialog(this.urlArgs, this.word);
        }
    }

    public final class ShowContentCommand extends ViewCommand<ProfileDlView> {

        public ShowContentCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.hideLoading();
        }
    }

    public final class ShowDeleteDialogCommand extends ViewCommand<ProfileDlView> {
        public final String word;

        public ShowDeleteDialogCommand(String str) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.word = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showError(this.word);
        }
    }

    public final class ShowDuplicateTooltipCommand extends ViewCommand<ProfileDlView> {

        public ShowDuplicateTooltipCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showTooltip();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<ProfileDlView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.openFromBundle(this.bundle);
        }
    }

    /**
     * With AddToEndSingleStrategy only the latest setError stays queued, so a reattached view gets
     * only the most recent flags.
     */
    public final class SetErrorCommand extends ViewCommand<ProfileDlView> {
        public final boolean first;
        public final boolean second;
        public final boolean third;

        public SetErrorCommand(boolean z, boolean z2, boolean z3) {
            super("setError", AddToEndSingleStrategy.class);
            this.first = z;
            this.second = z2;
            this.third = z3;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setFieldsEnabled(this.first, this.second, this.third);
        }
    }

    public final class SetToolbarMenuCommand extends ViewCommand<ProfileDlView> {

        public SetToolbarMenuCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setupToolbar();
        }
    }

    public final class SetVisibleAcceptButtonCommand extends ViewCommand<ProfileDlView> {
        public final boolean visible;

        public SetVisibleAcceptButtonCommand(boolean z) {
            super("setVisibleAcceptButton", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setButtonVisible(this.visible);
        }
    }

    /**
     * Only the latest banners list is kept for replay, and that list is held by reference.
     */
    public final class ShowBannersCommand extends ViewCommand<ProfileDlView> {
        public final List<?> banners;

        public ShowBannersCommand(List list) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showItems(this.banners);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<ProfileDlView> {

        public ShowLoadingCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showLoading();
        }
    }

    @Override
    public final void fillFields(Dl driverLicense) {
        FillDataCommand command = new FillDataCommand(driverLicense);
        // beforeApply runs before the no-view check, so the command is recorded even when no view
        // is attached. Checking first would lose it.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.fillFields(driverLicense);
        }
        // afterApply lets the strategy drop one-shot commands once they have been delivered.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setButtonVisible(boolean z) {
        // Visibility uses AddToEndSingleStrategy, so a replay restores only the last value.
        SetVisibleAcceptButtonCommand command = new SetVisibleAcceptButtonCommand(z);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setButtonVisible(z);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setFieldsEnabled(boolean z, boolean z2, boolean z3) {
        SetErrorCommand command = new SetErrorCommand(z, z2, z3);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setFieldsEnabled(z, z2, z3);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setupToolbar() {
        // The tag and strategy are chosen here. AddToEndSingleStrategy keeps a single toolbar-menu
        // command for replay.
        SetToolbarMenuCommand command = new SetToolbarMenuCommand("setToolbarMenu", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setupToolbar();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showItems(List<?> list) {
        ShowBannersCommand command = new ShowBannersCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showItems(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
        // showContent, showLoading and the dialogs are one-shot, so a view reattached after
        // delivery does not show them again.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String str) {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(str);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showError(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showTooltip() {
        // The duplicate tooltip is one-shot as well, so it is not shown again after a reattach.
        ShowDuplicateTooltipCommand command = new ShowDuplicateTooltipCommand("showDuplicateTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openFromBundle(Bundle bundle) {
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.openFromBundle(bundle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void dismissTooltip() {
        HideTooltipCommand command = new HideTooltipCommand("hideTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.dismissTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showCaptchaDialog(UrlArgs urlArgs, String str) {
        // urlArgs and the word are kept in the command until a view receives it.
        ShowCaptchaDialogCommand command = new ShowCaptchaDialogCommand(urlArgs, str);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showCaptchaDialog(urlArgs, str);
        }
        viewCommands.afterApply(command);
    }
}
