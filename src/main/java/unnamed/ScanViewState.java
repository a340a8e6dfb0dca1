/*
 * Moxy view state that records ScanView commands and forwards them to attached views. Each method
 * wraps its call and arguments in a ViewCommand and hands it to viewCommands.beforeApply. Then,
 * only if a view is attached, it calls the method on every view and passes the same command to
 * afterApply. setShowPermissionsView and showLoading use AddToEndSingleStrategy, so only their
 * latest value is kept for views that attach later; all the other methods use
 * OneExecutionStateStrategy.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ScanViewState extends MvpViewState<ScanView> implements ScanView {

    @Override
    public final void releaseResources() {
        ViewCommand viewCommand = new ReleaseResourcesCommand("releaseResources", OneExecutionStateStrategy.class);
        // beforeApply is called before the view check, so the command enters the view state even
        // while no view is attached.
        viewCommands.beforeApply(viewCommand);

        // The early return skips afterApply; under OneExecutionStateStrategy the command therefore
        // stays queued and runs on the next view that attaches, after which it is removed.
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly here; the command's apply is what replays a queued
        // command to a view later.
        for (MvpView view : views) {
            ((ScanView) view).releaseResources();
        }

        // For a one-shot strategy, afterApply removes the command once the attached views have run
        // it, so it is not replayed to views that attach later.
        viewCommands.afterApply(viewCommand);
    }

    /**
     * A dialog requested while no view is attached is therefore shown once, on the next attach,
     * rather than on every reattach.
     */
    @Override
    public final void showUserResolvedGoogleApiErrorDialog() {
        ViewCommand viewCommand = new ShowUserResolvedGoogleApiErrorDialogCommand("showUserResolvedGoogleApiErrorDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).showUserResolvedGoogleApiErrorDialog();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * startDecode and stopDecode are separate one-shot commands, so neither cancels the other
     * while queued; a view that attaches later runs both in the order they were issued.
     */
    @Override
    public final void startDecode() {
        ViewCommand viewCommand = new StartDecodeCommand("startDecode", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).startDecode();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Being one-shot, a recreated view is not told to start the preview again unless the call is
     * repeated.
     */
    @Override
    public final void startPreview() {
        ViewCommand viewCommand = new StartPreviewCommand("startPreview", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).startPreview();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * The flag is captured in an inner command that uses AddToEndSingleStrategy. A newer call
     * replaces the older queued one, and the latest value survives for views that attach later.
     */
    @Override
    public final void setShowPermissionsView(boolean showPermissionsView) {
        ViewCommand viewCommand = new ScanViewState.SetShowPermissionsViewCommand(showPermissionsView);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).setShowPermissionsView(showPermissionsView);
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command in place, which is what
        // keeps the flag for replay.
        viewCommands.afterApply(viewCommand);
    }

    /**
     * Like chooseFileForScan, the picker request is one-shot, so it is not repeated when a view
     * reattaches.
     */
    @Override
    public final void choosePhotoForScan() {
        ViewCommand viewCommand = new ChoosePhotoForScanCommand("choosePhotoForScan", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).choosePhotoForScan();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Both captcha arguments are stored in the command, so a request queued while no view is
     * attached reaches the view with the same data; it is still removed after one delivery.
     */
    @Override
    public final void showCaptchaDialog(UrlArgs captcha, String captchaUrl) {
        ViewCommand viewCommand = new ScanViewState.ShowCaptchaDialogCommand(captcha, captchaUrl);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).showCaptchaDialog(captcha, captchaUrl);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * A permission check requested while no view is attached runs once on the next attached view,
     * not on every reattach.
     */
    @Override
    public final void checkPermissions() {
        ViewCommand viewCommand = new CheckPermissionsCommand("checkPermissions", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).checkPermissions();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Handled like setShowPermissionsView: only the latest loading flag stays queued, so a view
     * that reattaches mid-load gets the current value.
     */
    @Override
    public final void showLoading(boolean loading) {
        ViewCommand viewCommand = new ScanViewState.ShowLoadingCommand(loading);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).showLoading(loading);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * One-shot message, not replayed once it has been delivered.
     */
    @Override
    public final void showNotAvailableLibraryMessage() {
        ViewCommand viewCommand = new ShowNotAvailableLibraryMessageCommand("showNotAvailableLibraryMessage", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).showNotAvailableLibraryMessage();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Opening settings is one-shot, so reattaching a view does not reopen them.
     */
    @Override
    public final void openPermissionSettings() {
        ViewCommand viewCommand = new OpenPermissionSettingsCommand("openPermissionSettings", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).openPermissionSettings();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * File selection mirrors choosePhotoForScan in strategy and dispatch.
     */
    @Override
    public final void chooseFileForScan() {
        ViewCommand viewCommand = new ChooseFileForScanCommand("chooseFileForScan", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).chooseFileForScan();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Paired with startDecode; a stop issued while no view is attached still reaches the next view
     * once.
     */
    @Override
    public final void stopDecode() {
        ViewCommand viewCommand = new StopDecodeCommand("stopDecode", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).stopDecode();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * An error signalled while no view is attached is queued and delivered once to the next
     * attached view.
     */
    @Override
    public final void errorScan() {
        ViewCommand viewCommand = new ErrorScanCommand("errorScan", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).errorScan();
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Requests to open the permission dialog are not kept after delivery, so replay does not
     * reopen the dialog.
     */
    @Override
    public final void openPermissionDialog() {
        ViewCommand viewCommand = new OpenPermissionDialogCommand("openPermissionDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }
        for (MvpView view : views) {
            ((ScanView) view).openPermissionDialog();
        }

        viewCommands.afterApply(viewCommand);
    }



    /**
     * Keeps the flag so apply can repeat the call on a view that attaches after the original
     * dispatch; the tag and strategy are fixed here rather than passed in.
     */
    public final class SetShowPermissionsViewCommand extends ViewCommand {

        public final boolean showPermissionsView;

        public SetShowPermissionsViewCommand(boolean showPermissionsView) {
            super("setShowPermissionsView", AddToEndSingleStrategy.class);
            this.showPermissionsView = showPermissionsView;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).setShowPermissionsView(showPermissionsView);
        }
    }

    /**
     * Carries both captcha values for apply; its strategy is fixed to OneExecutionStateStrategy.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand {

        public final UrlArgs captcha;

        public final String captchaUrl;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String captchaUrl) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.captchaUrl = captchaUrl;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).showCaptchaDialog(captcha, captchaUrl);
        }
    }

    /**
     * Stores the loading flag under AddToEndSingleStrategy, so replay shows the last requested
     * loading state.
     */
    public final class ShowLoadingCommand extends ViewCommand {

        public final boolean loading;

        public ShowLoadingCommand(boolean loading) {
            super("showLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).showLoading(loading);
        }
    }

    /**
     * Commands without arguments take their tag and strategy from the caller, which always passes
     * the method name and OneExecutionStateStrategy; apply just calls the matching ScanView
     * method.
     */
    public final class ErrorScanCommand extends ViewCommand {
        public ErrorScanCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).errorScan();
        }
    }

    public final class ReleaseResourcesCommand extends ViewCommand {
        public ReleaseResourcesCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).releaseResources();
        }
    }
    public final class OpenPermissionSettingsCommand extends ViewCommand {
        public OpenPermissionSettingsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).openPermissionSettings();
        }
    }

    public final class OpenPermissionDialogCommand extends ViewCommand {
        public OpenPermissionDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).openPermissionDialog();
        }
    }
    public final class ShowUserResolvedGoogleApiErrorDialogCommand extends ViewCommand {
        public ShowUserResolvedGoogleApiErrorDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).showUserResolvedGoogleApiErrorDialog();
        }
    }
    public final class ShowNotAvailableLibraryMessageCommand extends ViewCommand {
        public ShowNotAvailableLibraryMessageCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).showNotAvailableLibraryMessage();
        }
    }
    public final class CheckPermissionsCommand extends ViewCommand {
        public CheckPermissionsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).checkPermissions();
        }
    }
    public final class ChoosePhotoForScanCommand extends ViewCommand {
        public ChoosePhotoForScanCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).choosePhotoForScan();
        }
    }
    public final class ChooseFileForScanCommand extends ViewCommand {
        public ChooseFileForScanCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).chooseFileForScan();
        }
    }
    public final class StartPreviewCommand extends ViewCommand {
        public StartPreviewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).startPreview();
        }
    }
    public final class StartDecodeCommand extends ViewCommand {
        public StartDecodeCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).startDecode();
        }
    }
    public final class StopDecodeCommand extends ViewCommand {
        public StopDecodeCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((ScanView) mvpView).stopDecode();
        }
    }
}
