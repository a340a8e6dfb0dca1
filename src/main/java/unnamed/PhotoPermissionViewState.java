/*
 * Moxy view-state proxy for PolicyEditingView. Each view method wraps its arguments in a
 * ViewCommand, records it in the command queue and forwards the call to every attached view. The
 * command's strategy then updates the queue. A view that attaches or reattaches later receives
 * what the queue holds, so state survives view recreation. fillData and updatePhotos use
 * AddToEndSingleStrategy and are replayed with their latest data. Every other command uses
 * OneExecutionStateStrategy and is delivered once, either at once or to the next view that
 * attaches.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.Policy;

public final class PhotoPermissionViewState extends MvpViewState<PolicyEditingView> implements PolicyEditingView {

    /**
     * Command for requestPermission; the caller supplies the tag and strategy, passing
     * "requestPermission" and OneExecutionStateStrategy.
     */
    public final class RequestPermissionCommand extends ViewCommand {
        public RequestPermissionCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).requestPermission();
        }
    }

    /**
     * Command for openAppSettings, created with a one-shot strategy, so settings open once and not
     * again on reattach.
     */
    public final class OpenAppSettingsCommand extends ViewCommand {
        public OpenAppSettingsCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).openAppSettings();
        }
    }

    /**
     * Carries the error Bundle; it is one-shot, so an error shown once is not shown again when a
     * view reattaches.
     */
    public final class ShowErrorCommand extends ViewCommand {

        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showError(this.bundle);
        }
    }

    /**
     * Keeps the latest Policy queued; AddToEndSingleStrategy drops an earlier command of this
     * type, so a reattached view gets only the newest data.
     */
    public final class FillDataCommand extends ViewCommand {

        public final Policy policy;

        public FillDataCommand(Policy policy) {
            super("fillData", AddToEndSingleStrategy.class);
            this.policy = policy;
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).fillData(this.policy);
        }
    }

    /**
     * One-shot command for showContent; once delivered, it is not replayed to a view that attaches
     * later.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showContent();
        }
    }

    /**
     * One-shot command for showLoading, built with the same caller-supplied tag and strategy as
     * showContent.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showLoading();
        }
    }

    /**
     * One-shot command for showDeleteDialog, so the dialog is not reopened on reattach.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand {
        public ShowDeleteDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showDeleteDialog();
        }
    }

    /**
     * One-shot command for showPermissionDeniedDialog, delivered once.
     */
    public final class ShowPermissionDeniedDialogCommand extends ViewCommand {
        public ShowPermissionDeniedDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showPermissionDeniedDialog();
        }
    }

    /**
     * One-shot command for showPermissionDeniedError, delivered once.
     */
    public final class ShowPermissionDeniedErrorCommand extends ViewCommand {
        public ShowPermissionDeniedErrorCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showPermissionDeniedError();
        }
    }

    /**
     * Stores the given list reference; later changes to that list show up when it is replayed.
     * AddToEndSingleStrategy keeps only the newest list.
     */
    public final class UpdatePhotosCommand extends ViewCommand {

        public final List<?> photos;

        public UpdatePhotosCommand(List photos) {
            super("updatePhotos", AddToEndSingleStrategy.class);
            this.photos = photos;
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).updatePhotos(this.photos);
        }
    }

    /**
     * Carries the chooser Intent; it is one-shot, so the chooser opens once.
     */
    public final class OpenChooserCommand extends ViewCommand {

        public final Intent intent;

        public OpenChooserCommand(Intent intent) {
            super("openChooser", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).openChooser(this.intent);
        }
    }

    /**
     * Carries the photo id; it is one-shot, so the menu is not shown again on reattach.
     */
    public final class ShowPhotoMenuCommand extends ViewCommand {

        public final long id;

        public ShowPhotoMenuCommand(long id) {
            super("showPhotoMenu", OneExecutionStateStrategy.class);
            this.id = id;
        }

        @Override
        public final void apply(MvpView view) {
            ((PolicyEditingView) view).showPhotoMenu(this.id);
        }
    }

    @Override
    public final void fillData(Policy policy) {
        FillDataCommand command = new FillDataCommand(policy);
        // beforeApply records the command first, so it is queued even when no view is attached.
        this.viewCommands.beforeApply(command);
        // With no view attached, returning here skips afterApply and leaves the command queued for
        // the next view; for a one-shot command this delays delivery until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Calls each view directly instead of going through command.apply; both make the same view
        // call.
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.fillData(policy);
        }
        // afterApply lets the strategy prune the queue: one-shot commands are removed here, while
        // add-to-end-single commands stay for replay.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openAppSettings() {
        OpenAppSettingsCommand command = new OpenAppSettingsCommand("openAppSettings", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.openAppSettings();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void openChooser(Intent intent) {
        // The Intent goes to every attached view; with none attached, it waits in the queue for
        // the next one.
        OpenChooserCommand command = new OpenChooserCommand(intent);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.openChooser(intent);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void requestPermission() {
        // The permission request is queued one-shot; if no view is attached, it reaches the next
        // view to attach.
        RequestPermissionCommand command = new RequestPermissionCommand("requestPermission", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.requestPermission();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showContent() {
        // showContent and showLoading are both one-shot, so a reattached view gets neither unless
        // one is still pending.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showContent();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showDeleteDialog() {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand("showDeleteDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showDeleteDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showError(Bundle bundle) {
        // The bundle goes unchanged to each view and stays in the command until delivery.
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showError(bundle);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        // Like showContent, the one-shot strategy delivers this once and then drops it from the
        // queue.
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPermissionDeniedDialog() {
        ShowPermissionDeniedDialogCommand command = new ShowPermissionDeniedDialogCommand("showPermissionDeniedDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showPermissionDeniedDialog();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPermissionDeniedError() {
        ShowPermissionDeniedErrorCommand command = new ShowPermissionDeniedErrorCommand("showPermissionDeniedError", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showPermissionDeniedError();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPhotoMenu(long id) {
        // The id is forwarded as is; the command keeps it only until delivery.
        ShowPhotoMenuCommand command = new ShowPhotoMenuCommand(id);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.showPhotoMenu(id);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void updatePhotos(List<?> list) {
        // Replaces any queued updatePhotos command, so only this list is replayed.
        UpdatePhotosCommand command = new UpdatePhotosCommand(list);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        for (PolicyEditingView policyEditingView : this.views) {
            policyEditingView.updatePhotos(list);
        }
        this.viewCommands.afterApply(command);
    }
}
