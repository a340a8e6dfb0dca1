/*
 * Moxy view state for the profile transport screen: each ProfileTransportView method wraps its
 * arguments in a ViewCommand, queues it in viewCommands, then forwards the call to every attached
 * view. The strategy on each command decides what is replayed when a view attaches later.
 * AddToEndSingleStrategy keeps only the newest command of each command class, while
 * OneExecutionStateStrategy keeps a command only until it has been applied once. Every public
 * method follows the same order: beforeApply, an early return when no view is attached, a loop
 * over the views, then afterApply. Each command's apply calls the same view method as its public
 * method, so live calls and replayed calls reach the view the same way.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.Dc;
import ru.syredex.android.profile.entities.Pts;
import ru.syredex.android.profile.entities.Transport;

public final class PolicyViewState2 extends MvpViewState<ProfileTransportView> implements ProfileTransportView {

    /**
     * Under AddToEndSingleStrategy only the newest menu id stays queued, so a view that attaches
     * later receives just the last one.
     */
    public final class InitToolbarMenuCommand extends ViewCommand<ProfileTransportView> {
        public final int menuId;

        public InitToolbarMenuCommand(int menuId) {
            super("initToolbarMenu", AddToEndSingleStrategy.class);
            this.menuId = menuId;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.setToolbarMenu(this.menuId);
        }
    }

    /**
     * Repeated calls replace the queued command, so a reattached view sees only the final
     * visibility value.
     */
    public final class SetVisibleSaveButtonCommand extends ViewCommand<ProfileTransportView> {
        public final boolean visible;

        public SetVisibleSaveButtonCommand(boolean visible) {
            super("setVisibleSaveButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.setButtonVisible(this.visible);

        }
    }

    /**
     * The caller supplies the tag and strategy; showSpinner passes AddToEndSingleStrategy, so the
     * spinner is shown again to each newly attached view.
     */
    public final class ShowSpinnerCommand extends ViewCommand<ProfileTransportView> {
        public ShowSpinnerCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showSpinner();
        }
    }

    /**
     * Built by showLoadingDialog with OneExecutionStateStrategy. If no view is attached, it waits
     * in the queue; once applied it is dropped, so a recreated view does not reopen the dialog.
     */
    public final class ShowLoadingCommand extends ViewCommand<ProfileTransportView> {
        public ShowLoadingCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showLoadingDialog();
        }
    }

    /**
     * Queued under the showContent tag, and apply dismisses the loading dialog. Both loading
     * commands are one-shot, so if they are issued while detached they replay in call order.
     */
    public final class ShowContentCommand extends ViewCommand<ProfileTransportView> {
        public ShowContentCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.dismissLoadingDialog();
        }
    }

    /**
     * Keeps the latest spinner position for replay; an earlier queued position is discarded when a
     * new one arrives.
     */
    public final class SetSpinnerSelectionCommand extends ViewCommand<ProfileTransportView> {
        public final int position;

        public SetSpinnerSelectionCommand(int position) {
            super("setSpinnerSelection", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.setSpinnerSelection(this.position);
        }
    }

    /**
     * One-shot: a keyboard hide requested while no view is attached runs once on the next attach
     * and is then removed.
     */
    public final class HideKeyboardCommand extends ViewCommand<ProfileTransportView> {
        public HideKeyboardCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.hideKeyboard();
        }
    }

    /**
     * Holds the chosen LicensePlate.VehicleType as screen state, and only the most recent
     * selection is replayed.
     */
    public final class ChangeGrzSelectedTypeCommand extends ViewCommand<ProfileTransportView> {
        public final LicensePlate.VehicleType grzType;

        public ChangeGrzSelectedTypeCommand(LicensePlate.VehicleType grzType) {
            super("changeGrzSelectedType", AddToEndSingleStrategy.class);
            this.grzType = grzType;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.setSelectedType(this.grzType);
        }
    }

    /**
     * The constructor takes the name before the id, while openPolicyScreen takes the id first;
     * apply restores that order. Being one-shot, the navigation is not repeated on reattach.
     */
    public final class OpenPolicyInfoCommand extends ViewCommand<ProfileTransportView> {
        public final String policyName;
        public final long policyId;

        public OpenPolicyInfoCommand(String policyName, long policyId) {
            super("openPolicyInfo", OneExecutionStateStrategy.class);
            this.policyName = policyName;
            this.policyId = policyId;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.openPolicyScreen(this.policyId, this.policyName);
        }
    }

    /**
     * apply passes the stored string to showInfoDialog; as a one-shot command, the dialog is not
     * reopened after it has been shown.
     */
    public final class OpenAddPolicyCommand extends ViewCommand<ProfileTransportView> {
        public final String policyUrl;

        public OpenAddPolicyCommand(String policyUrl) {
            super("openAddPolicy", OneExecutionStateStrategy.class);
            this.policyUrl = policyUrl;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showInfoDialog(this.policyUrl);

        }
    }

    /**
     * Pairs the captcha arguments with their URL and hands both to showCaptchaDialog once.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<ProfileTransportView> {
        public final UrlArgs captcha;
        public final String captchaUrl;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String captchaUrl) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.captchaUrl = captchaUrl;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showCaptchaDialog(this.captcha, this.captchaUrl);
        }
    }

    /**
     * The Bundle goes to launchIntentFromBundle; as a one-shot command, the launch is not repeated
     * when a view reattaches.
     */
    public final class ShowErrorCommand extends ViewCommand<ProfileTransportView> {
        public final Bundle error;

        public ShowErrorCommand(Bundle error) {
            super("showError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.launchIntentFromBundle(this.error);
        }
    }

    /**
     * The constructor order is flag, title, message, while bindTitles takes title, message, flag,
     * so apply reorders them. It is kept as state, so the latest titles are bound again after a
     * reattach.
     */
    public final class ShowErrorViewCommand extends ViewCommand<ProfileTransportView> {
        public final boolean showTitleFlag;
        public final String title;
        public final String message;

        public ShowErrorViewCommand(boolean showTitleFlag, String title, String message) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.showTitleFlag = showTitleFlag;
            this.title = title;
            this.message = message;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.bindTitles(this.title, this.message, this.showTitleFlag);
        }
    }

    /**
     * apply calls showTransportTypeDialog with the message, once per queued command.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand<ProfileTransportView> {
        public final String message;

        public ShowDeleteDialogCommand(String message) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showTransportTypeDialog(this.message);
        }
    }

    /**
     * The three strings reach showDocumentsScreen in the same order: URL, title, description. The
     * command is one-shot.
     */
    public final class ShowPhotoCommand extends ViewCommand<ProfileTransportView> {
        public final String photoUrl;
        public final String photoTitle;
        public final String photoDescription;

        public ShowPhotoCommand(String photoUrl, String photoTitle, String photoDescription) {
            super("showPhoto", OneExecutionStateStrategy.class);
            this.photoUrl = photoUrl;
            this.photoTitle = photoTitle;
            this.photoDescription = photoDescription;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showDocumentsScreen(this.photoUrl, this.photoTitle, this.photoDescription);
        }
    }
    /**
     * first and second are passed in that order to showMessageDialog; the command is one-shot.
     */
    public final class ShowPayScreenCommand extends ViewCommand<ProfileTransportView> {
        public final String first;
        public final String second;

        public ShowPayScreenCommand(String first, String second) {
            super("showPayScreen", OneExecutionStateStrategy.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.showMessageDialog(this.first, this.second);
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the Pts, Sts and Dc commands, so the transport is
     * bound once and not bound again when a new view attaches.
     */
    public final class FillTransportCommand extends ViewCommand<ProfileTransportView> {
        public final Transport transport;

        public FillTransportCommand(Transport transport) {
            super("fillTransport", OneExecutionStateStrategy.class);
            this.transport = transport;
        }

        @Override
        public final void apply(ProfileTransportView view) {
            view.bindTransport(this.transport);
        }
    }

/**
 * Kept under AddToEndSingleStrategy, so a view attaching later gets the newest Pts through
 * bindPts.
 */
public final class ShowPtsCommand extends ViewCommand<ProfileTransportView> {
    public final Pts pts;

    public ShowPtsCommand(Pts pts) {
        super("showPts", AddToEndSingleStrategy.class);
        this.pts = pts;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.bindPts(this.pts);
    }
}

/**
 * Like the Pts command, only the latest Sts stays queued and is given to bindSts on replay.
 */
public final class ShowStsCommand extends ViewCommand<ProfileTransportView> {
    public final Sts sts;

    public ShowStsCommand(Sts sts) {
        super("showSts", AddToEndSingleStrategy.class);
        this.sts = sts;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.bindSts(this.sts);
    }
}

/**
 * The newest Dc replaces any earlier queued one and is replayed through bindDc.
 */
public final class ShowDcCommand extends ViewCommand<ProfileTransportView> {
    public final Dc dc;

    public ShowDcCommand(Dc dc) {
        super("showDc", AddToEndSingleStrategy.class);
        this.dc = dc;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.bindDc(this.dc);
    }
}

/**
 * The list reference itself is stored and submitted. Only the latest list survives in the queue,
 * so a reattached view is refilled with it.
 */
public final class ShowPolicyItemsCommand extends ViewCommand<ProfileTransportView> {
    public final List<?> items;

    public ShowPolicyItemsCommand(List<?> items) {
        super("showPolicyItems", AddToEndSingleStrategy.class);
        this.items = items;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.submitItems(this.items);
    }
}

/**
 * titleRes is a nullable Integer and titleId a plain int; apply passes titleId first. The command
 * is one-shot, so the empty state is not shown again on reattach.
 */
public final class ShowSingleTitleCommand extends ViewCommand<ProfileTransportView> {
    public final Integer titleRes;
    public final int titleId;

    public ShowSingleTitleCommand(int titleId, Integer titleRes) {
        super("showSingleTitle", OneExecutionStateStrategy.class);
        this.titleRes = titleRes;
        this.titleId = titleId;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.showEmptyState(this.titleId, this.titleRes);
    }
}

/**
 * The boolean is forwarded to setProgressVisible, and only the latest value is kept for replay.
 */
public final class ShowDuplicateStsNumberDotCommand extends ViewCommand<ProfileTransportView> {
    public final boolean duplicate;

    public ShowDuplicateStsNumberDotCommand(boolean duplicate) {
        super("showDuplicateStsNumberDot", AddToEndSingleStrategy.class);
        this.duplicate = duplicate;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.setProgressVisible(this.duplicate);
    }
}

/**
 * Opens the URL through the view once; the command stays queued only until a view applies it.
 */
public final class OpenWebUrlCommand extends ViewCommand<ProfileTransportView> {
    public final String url;

    public OpenWebUrlCommand(String url) {
        super("openWebUrl", OneExecutionStateStrategy.class);
        this.url = url;
    }

    @Override
    public final void apply(ProfileTransportView view) {
        view.openUrl(this.url);
    }
}

/**
 * Queueing comes before touching views, so with no view attached the command is kept for the next
 * attach.
 */
@Override
public final void showInfoDialog(String policyUrl) {
    OpenAddPolicyCommand viewCommand = new OpenAddPolicyCommand(policyUrl);
    // beforeApply must run first: it records the command according to its strategy, and that
    // record is what replay reads later.
    this.viewCommands.beforeApply(viewCommand);

    // With no attached view the method stops here and skips afterApply, so even a one-shot command
    // stays queued until a view attaches.
    if (this.hasNotView()) {
        return;
    }

    // Attached views are called directly here rather than through the command's apply.
    for (ProfileTransportView view : views) {
        view.showInfoDialog(policyUrl);
    }

    // For OneExecutionStateStrategy this removes the command just delivered; for
    // AddToEndSingleStrategy it leaves the queue as it is.
    this.viewCommands.afterApply(viewCommand);
}

/**
 * Takes id then name, as the view does; the command constructor receives them the other way round.
 */
@Override
public final void openPolicyScreen(long policyId, String policyName) {
    OpenPolicyInfoCommand viewCommand = new OpenPolicyInfoCommand(policyName, policyId);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.openPolicyScreen(policyId, policyName);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The tag and strategy are chosen here, not inside the command class, so changing replay behavior
 * means editing this call.
 */
@Override
public final void hideKeyboard() {
    HideKeyboardCommand viewCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.hideKeyboard();
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * A later call replaces any queued save-button command, because AddToEndSingleStrategy matches on
 * the command class.
 */
@Override
public final void setButtonVisible(boolean visible) {
    SetVisibleSaveButtonCommand viewCommand = new SetVisibleSaveButtonCommand(visible);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.setButtonVisible(visible);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void showTransportTypeDialog(String message) {
    ShowDeleteDialogCommand viewCommand = new ShowDeleteDialogCommand(message);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showTransportTypeDialog(message);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * Only the last position passed here survives for views attaching later.
 */
@Override
public final void setSpinnerSelection(int position) {
    SetSpinnerSelectionCommand viewCommand = new SetSpinnerSelectionCommand(position);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.setSpinnerSelection(position);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void setSelectedType(LicensePlate.VehicleType grzType) {
    ChangeGrzSelectedTypeCommand viewCommand = new ChangeGrzSelectedTypeCommand(grzType);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.setSelectedType(grzType);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * Captcha and URL travel together, so a replayed dialog gets both values from the same call.
 */
@Override
public final void showCaptchaDialog(UrlArgs captcha, String captchaUrl) {
    ShowCaptchaDialogCommand viewCommand = new ShowCaptchaDialogCommand(captcha, captchaUrl);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showCaptchaDialog(captcha, captchaUrl);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void setToolbarMenu(int menuId) {
    InitToolbarMenuCommand viewCommand = new InitToolbarMenuCommand(menuId);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.setToolbarMenu(menuId);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The strings go in unchanged and in the same order to the command and to each view.
 */
@Override
public final void showMessageDialog(String habitatNumber, String serviceId) {
    ShowPayScreenCommand viewCommand = new ShowPayScreenCommand(habitatNumber, serviceId);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showMessageDialog(habitatNumber, serviceId);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void openUrl(String url) {
    OpenWebUrlCommand viewCommand = new OpenWebUrlCommand(url);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.openUrl(url);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * Forwards titleId and the possibly null Integer as given; nothing here checks the Integer.
 */
@Override
public final void showEmptyState(int titleId, Integer entityTypeTitle) {
    ShowSingleTitleCommand viewCommand = new ShowSingleTitleCommand(titleId, entityTypeTitle);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showEmptyState(titleId, entityTypeTitle);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * Unlike the document binders below, this call leaves nothing for replay once a view has received
 * it.
 */
@Override
public final void bindTransport(Transport transport) {
    FillTransportCommand viewCommand = new FillTransportCommand(transport);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.bindTransport(transport);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * A new list replaces the previously queued one, so replay never delivers two lists.
 */
@Override
public final void submitItems(List<?> items) {
    ShowPolicyItemsCommand viewCommand = new ShowPolicyItemsCommand(items);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.submitItems(items);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The Pts, Sts and Dc binders each keep their own latest value, because each uses a separate
 * command class.
 */
@Override
public final void bindPts(Pts pts) {
    ShowPtsCommand viewCommand = new ShowPtsCommand(pts);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.bindPts(pts);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void bindSts(Sts sts) {
    ShowStsCommand viewCommand = new ShowStsCommand(sts);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.bindSts(sts);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void bindDc(Dc dc) {
    ShowDcCommand viewCommand = new ShowDcCommand(dc);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.bindDc(dc);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The latest boolean wins both for the current views and for replay.
 */
@Override
public final void setProgressVisible(boolean duplicate) {
    ShowDuplicateStsNumberDotCommand viewCommand = new ShowDuplicateStsNumberDotCommand(duplicate);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.setProgressVisible(duplicate);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The argument order here matches the view, while the command stores the flag first.
 */
@Override
public final void bindTitles(String title, String message, boolean showTitleFlag) {
    ShowErrorViewCommand viewCommand = new ShowErrorViewCommand(showTitleFlag, title, message);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.bindTitles(title, message, showTitleFlag);
    }

    this.viewCommands.afterApply(viewCommand);
}

@Override
public final void showDocumentsScreen(String photoUrl, String photoTitle, String photoDescription) {
    ShowPhotoCommand viewCommand = new ShowPhotoCommand(photoUrl, photoTitle, photoDescription);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showDocumentsScreen(photoUrl, photoTitle, photoDescription);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The Bundle is queued by reference, so a delayed replay hands the view this same object.
 */
@Override
public final void launchIntentFromBundle(Bundle error) {
    ShowErrorCommand viewCommand = new ShowErrorCommand(error);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.launchIntentFromBundle(error);
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * If called while detached, the show waits in the queue and runs once on attach.
 */
@Override
public final void showLoadingDialog() {
    ShowLoadingCommand viewCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showLoadingDialog();
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * A dismissal issued while detached is queued after any pending show, so replay opens and then
 * closes the dialog.
 */
@Override
public final void dismissLoadingDialog() {
    ShowContentCommand viewCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.dismissLoadingDialog();
    }

    this.viewCommands.afterApply(viewCommand);
}

/**
 * The spinner command persists after delivery, so every later attach shows the spinner again.
 */
@Override
public final void showSpinner() {
    ShowSpinnerCommand viewCommand = new ShowSpinnerCommand("showSpinner", AddToEndSingleStrategy.class);
    this.viewCommands.beforeApply(viewCommand);

    if (this.hasNotView()) {
        return;
    }

    for (ProfileTransportView view : views) {
        view.showSpinner();
    }

    this.viewCommands.afterApply(viewCommand);
}
}
