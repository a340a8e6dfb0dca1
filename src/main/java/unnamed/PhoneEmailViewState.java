/*
 * View-state proxy for SettingsNotificationView. Each view method wraps its arguments in a
 * ViewCommand and passes it to viewCommands.beforeApply. If any view is attached, it calls the
 * same method on every attached view and then calls afterApply. The MvpViewState base uses the
 * stored commands to bring later-attaching views up to date, following each command's strategy.
 * AddToEndStrategy is used for field values, dialogs, keyboard and visibility.
 * OneExecutionStateStrategy is used for the loading, content and error events.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PhoneEmailViewState extends MvpViewState<SettingsNotificationView> implements SettingsNotificationView {
    /**
     * Created by showEmail under tag fillEmail; replaying it passes the stored email to a view's
     * showEmail.
     */
    public final class FillEmailCommand extends ViewCommand<SettingsNotificationView> {
        public final String email;

        public FillEmailCommand(String email) {
            super("fillEmail", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showEmail(this.email);
        }
    }

    /**
     * Created by showPhone under tag fillPhone; replaying it passes the stored phone to a view's
     * showPhone.
     */
    public final class FillPhoneCommand extends ViewCommand<SettingsNotificationView> {
        public final String phone;

        public FillPhoneCommand(String phone) {
            super("fillPhone", AddToEndStrategy.class);
            this.phone = phone;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showPhone(this.phone);
        }
    }

    /**
     * Takes its tag and strategy from the caller. dismissDialog passes hideDialog with
     * AddToEndStrategy, and replay calls dismissDialog.
     */
    public final class HideDialogCommand extends ViewCommand<SettingsNotificationView> {
        public HideDialogCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.dismissDialog();
        }
    }

    /**
     * Built by hideKeyboard with tag hideKeyboard and AddToEndStrategy; replay calls hideKeyboard
     * on the view.
     */
    public final class HideKeyboardCommand extends ViewCommand<SettingsNotificationView> {
        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.hideKeyboard();
        }
    }

    /**
     * Built by openPushDetails under tag openNotificationSetting; replay calls openPushDetails.
     */
    public final class OpenNotificationSettingCommand extends ViewCommand<SettingsNotificationView> {
        public OpenNotificationSettingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.openPushDetails();
        }
    }

    /**
     * Created by setNotificationVisible and keeps the flag, so a later view receives the same
     * visibility.
     */
    public final class SetVisibleNotificationCommand extends ViewCommand<SettingsNotificationView> {
        public final boolean visible;

        public SetVisibleNotificationCommand(boolean visible) {
            super("setVisibleNotification", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.setNotificationVisible(this.visible);
        }
    }

    /**
     * Although named for showing content, this command is built by hideLoading under tag
     * showContent, and replay calls hideLoading.
     */
    public final class ShowContentCommand extends ViewCommand<SettingsNotificationView> {
        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.hideLoading();
        }
    }

    /**
     * Created by showInputError under tag showDialogError; replaying it hands the stored message
     * to showInputError.
     */
    public final class ShowDialogErrorCommand extends ViewCommand<SettingsNotificationView> {
        public final String message;

        public ShowDialogErrorCommand(String message) {
            super("showDialogError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showInputError(this.message);
        }
    }

    /**
     * Created by showEmailDialog; replay reopens the dialog with the stored email on a newly
     * attached view.
     */
    public final class ShowEmailDialogCommand extends ViewCommand<SettingsNotificationView> {
        public final String email;

        public ShowEmailDialogCommand(String email) {
            super("showEmailDialog", AddToEndStrategy.class);
            this.email = email;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showEmailDialog(this.email);
        }
    }

    /**
     * Built by showNotification under tag showError with OneExecutionStateStrategy. The bundle is
     * delivered once and is not replayed on a later attach.
     */
    public final class ShowErrorCommand extends ViewCommand<SettingsNotificationView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showNotification(this.bundle);
        }
    }

    /**
     * Built by showLoading with tag showLoading and OneExecutionStateStrategy; replay calls
     * showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand<SettingsNotificationView> {
        public ShowLoadingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showLoading();
        }
    }

    /**
     * Created by showPhoneDialog; replay reopens the dialog with the stored phone on a newly
     * attached view.
     */
    public final class ShowPhoneDialogCommand extends ViewCommand<SettingsNotificationView> {
        public final String phone;

        public ShowPhoneDialogCommand(String phone) {
            super("showPhoneDialog", AddToEndStrategy.class);
            this.phone = phone;
        }

        @Override
        public final void apply(SettingsNotificationView settingsNotificationView) {
            settingsNotificationView.showPhoneDialog(this.phone);
        }
    }

    @Override
    public final void showEmail(String email) {
        FillEmailCommand fillEmailCommand = new FillEmailCommand(email);
        // The command is recorded before the no-view check, so the email survives until a view
        // attaches even when nothing is attached now.
        this.viewCommands.beforeApply(fillEmailCommand);
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly with the argument, not through the command's apply.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showEmail(email);
        }
        this.viewCommands.afterApply(fillEmailCommand);
    }

    @Override
    public final void showPhone(String phone) {
        FillPhoneCommand fillPhoneCommand = new FillPhoneCommand(phone);
        // Same sequence as showEmail: record first, return early with no views, otherwise call
        // every view and then afterApply.
        this.viewCommands.beforeApply(fillPhoneCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showPhone(phone);
        }
        this.viewCommands.afterApply(fillPhoneCommand);
    }

    @Override
    public final void dismissDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand("hideDialog", AddToEndStrategy.class);
        // Recording the hide command under AddToEndStrategy lets a view that attaches later also
        // get dismissDialog.
        this.viewCommands.beforeApply(hideDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).dismissDialog();
        }
        this.viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", AddToEndStrategy.class);
        // With no views the method returns before afterApply, leaving only the stored command to
        // act later.
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void openPushDetails() {
        OpenNotificationSettingCommand openNotificationSettingCommand = new OpenNotificationSettingCommand("openNotificationSetting", AddToEndStrategy.class);
        // The stored tag, openNotificationSetting, differs from the method name openPushDetails.
        this.viewCommands.beforeApply(openNotificationSettingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).openPushDetails();
        }
        this.viewCommands.afterApply(openNotificationSettingCommand);
    }

    @Override
    public final void setNotificationVisible(boolean visible) {
        SetVisibleNotificationCommand setVisibleNotificationCommand = new SetVisibleNotificationCommand(visible);
        // The visibility flag goes both into the command and straight to each attached view.
        this.viewCommands.beforeApply(setVisibleNotificationCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).setNotificationVisible(visible);
        }
        this.viewCommands.afterApply(setVisibleNotificationCommand);
    }

    @Override
    public final void hideLoading() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        // The early return skips afterApply, so this one-shot command stays pending until a view
        // attaches and receives it.
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void showInputError(String message) {
        ShowDialogErrorCommand showDialogErrorCommand = new ShowDialogErrorCommand(message);
        // The message is captured in the command so a later view sees the same input error.
        this.viewCommands.beforeApply(showDialogErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showInputError(message);
        }
        this.viewCommands.afterApply(showDialogErrorCommand);
    }

    @Override
    public final void showEmailDialog(String email) {
        ShowEmailDialogCommand showEmailDialogCommand = new ShowEmailDialogCommand(email);
        // Both the stored command and the direct calls carry the same email string.
        this.viewCommands.beforeApply(showEmailDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showEmailDialog(email);
        }
        this.viewCommands.afterApply(showEmailDialogCommand);
    }

    @Override
    public final void showNotification(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        // As with hideLoading, with no view attached the one-shot command waits for the first view
        // instead of being lost.
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showNotification(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        // Loading is one-shot, so a view that attaches after delivery does not see the loading
        // state again.
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void showPhoneDialog(String phone) {
        ShowPhoneDialogCommand showPhoneDialogCommand = new ShowPhoneDialogCommand(phone);
        // Records the phone dialog, then forwards the phone to every attached view.
        this.viewCommands.beforeApply(showPhoneDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsNotificationView) it.next()).showPhoneDialog(phone);
        }
        this.viewCommands.afterApply(showPhoneDialogCommand);
    }
}
