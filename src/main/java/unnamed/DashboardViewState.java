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
public final class DashboardViewState extends MvpViewState<DashboardView> implements DashboardView {

    /**
     * With OneExecutionStateStrategy the command is kept only until a view receives it once. A
     * view that reattaches afterwards does not get it again.
     */
    public final class FillDataCommand extends ViewCommand<DashboardView> {
        public final Dl license;

        public FillDataCommand(Dl driverLicense) {
            super("fillData", OneExecutionStateStrategy.class);
            this.license = driverLicense;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.fillData(this.license);
        }
    }

    /**
     * The tag and strategy come from the caller; hideTooltip() supplies them.
     */
    public final class HideTooltipCommand extends ViewCommand<DashboardView> {

        public HideTooltipCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.hideTooltip();
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand<DashboardView> {
        public final UrlArgs urlArgs;
        public final String word;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String str) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.urlArgs = urlArgs;
            this.word = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showCaptchaDialog(this.urlArgs, this.word);
        }
    }

    public final class ShowContentCommand extends ViewCommand<DashboardView> {

        public ShowContentCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showContent();
        }
    }

    public final class ShowDeleteDialogCommand extends ViewCommand<DashboardView> {
        public final String word;

        public ShowDeleteDialogCommand(String str) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.word = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showDeleteDialog(this.word);
        }
    }

    public final class ShowDuplicateTooltipCommand extends ViewCommand<DashboardView> {

        public ShowDuplicateTooltipCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showDuplicateTooltip();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<DashboardView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showError(this.bundle);
        }
    }

    /**
     * With AddToEndSingleStrategy only the latest setError stays queued, so a reattached view gets
     * only the most recent flags.
     */
    public final class SetErrorCommand extends ViewCommand<DashboardView> {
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
        public final void apply(DashboardView view) {
            view.setError(this.first, this.second, this.third);
        }
    }

    public final class SetToolbarMenuCommand extends ViewCommand<DashboardView> {

        public SetToolbarMenuCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.setToolbarMenu();
        }
    }

    public final class SetVisibleAcceptButtonCommand extends ViewCommand<DashboardView> {
        public final boolean visible;

        public SetVisibleAcceptButtonCommand(boolean z) {
            super("setVisibleAcceptButton", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.setVisibleAcceptButton(this.visible);
        }
    }

    /**
     * Only the latest banners list is kept for replay, and that list is held by reference.
     */
    public final class ShowBannersCommand extends ViewCommand<DashboardView> {
        public final List<?> banners;

        public ShowBannersCommand(List list) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showBanners(this.banners);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<DashboardView> {

        public ShowLoadingCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DashboardView view) {
            view.showLoading();
        }
    }

    @Override
    public final void fillData(Dl driverLicense) {
        FillDataCommand command = new FillDataCommand(driverLicense);
        // beforeApply runs before the no-view check, so the command is recorded even when no view
        // is attached. Checking first would lose it.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.fillData(driverLicense);
        }
        // afterApply lets the strategy drop one-shot commands once they have been delivered.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setVisibleAcceptButton(boolean z) {
        // Visibility uses AddToEndSingleStrategy, so a replay restores only the last value.
        SetVisibleAcceptButtonCommand command = new SetVisibleAcceptButtonCommand(z);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.setVisibleAcceptButton(z);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setError(boolean z, boolean z2, boolean z3) {
        SetErrorCommand command = new SetErrorCommand(z, z2, z3);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.setError(z, z2, z3);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setToolbarMenu() {
        // The tag and strategy are chosen here. AddToEndSingleStrategy keeps a single toolbar-menu
        // command for replay.
        SetToolbarMenuCommand command = new SetToolbarMenuCommand("setToolbarMenu", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.setToolbarMenu();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showBanners(List<?> list) {
        ShowBannersCommand command = new ShowBannersCommand(list);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.showBanners(list);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showContent() {
        // showContent, showLoading and the dialogs are one-shot, so a view reattached after
        // delivery does not show them again.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.showContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showDeleteDialog(String str) {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(str);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.showDeleteDialog(str);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showDuplicateTooltip() {
        // The duplicate tooltip is one-shot as well, so it is not shown again after a reattach.
        ShowDuplicateTooltipCommand command = new ShowDuplicateTooltipCommand("showDuplicateTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.showDuplicateTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.showError(bundle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideTooltip() {
        HideTooltipCommand command = new HideTooltipCommand("hideTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (DashboardView view : views) {
            view.hideTooltip();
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
        for (DashboardView view : views) {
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
        for (DashboardView view : views) {
            view.showCaptchaDialog(urlArgs, str);
        }
        viewCommands.afterApply(command);
    }
}
