package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * PayByUinView's Moxy view state. Every call records a Moxy command, delivers it to the attached
 * views, then reports it applied. The command strategy decides what replays when a view attaches
 * later.
 */
public final class AuthViewState extends MvpViewState<PayByUinView> implements PayByUinView {
    @Override
    public final void showProgress(boolean z, boolean z2) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(z, z2);
        // beforeApply runs before the view check, so the command is stored even with no view
        // attached.
        viewCommands.beforeApply(viewCommand);

        // With no view there is nothing to deliver, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showProgress(z, z2);
        }

        // afterApply lets the strategy act after delivery. A OneExecution command is dropped here,
        // so it never replays.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showQrScanButton(boolean z) {
        ShowQrScanButtonCommand viewCommand = new ShowQrScanButtonCommand(z);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showQrScanButton(z);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showOffer(boolean z) {
        ShowOfferCommand viewCommand = new ShowOfferCommand(z);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showOffer(z);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showError(int i, int i2) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(i, i2);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showError(i, i2);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void setUin(String str) {
        SetUinCommand viewCommand = new SetUinCommand(str);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).setUin(str);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideKeyboard() {
        // Hiding the keyboard runs once and is not repeated when a view reattaches.
        HideKeyboardCommand viewCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).hideKeyboard();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void enableCheckButton(boolean z) {
        EnableCheckButtonCommand viewCommand = new EnableCheckButtonCommand(z);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).enableCheckButton(z);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideError() {
        // AddToEndSingle keeps only the latest command tagged "hideError".
        HideErrorCommand viewCommand = new HideErrorCommand("hideError", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).hideError();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showErrorCustom(int i, String str) {
        // The constructor takes the message first and the code second, the reverse of the method's
        // order.
        ShowErrorCustomCommand viewCommand = new ShowErrorCustomCommand(str, i);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showErrorCustom(i, str);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showErrorUinInput() {
        // This is a one-shot highlight of the UIN input and is not replayed on reattach.
        ShowErrorUinInputCommand viewCommand = new ShowErrorUinInputCommand("showErrorUinInput", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showErrorUinInput();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showCaptchaDialog(UrlArgs urlArgs, String str) {
        ShowCaptchaDialogCommand viewCommand = new ShowCaptchaDialogCommand(urlArgs, str);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showCaptchaDialog(urlArgs, str);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * The tag "enableCheckButton" with AddToEndSingle keeps only the latest enabled state for
     * replay.
     */
    public final class EnableCheckButtonCommand extends ViewCommand {
        public final boolean enabled;

        public EnableCheckButtonCommand(boolean z) {
            super("enableCheckButton", AddToEndSingleStrategy.class);
            this.enabled = z;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).enableCheckButton(enabled);
        }
    }

    public final class HideErrorCommand extends ViewCommand {
        public HideErrorCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).hideError();
        }
    }

    /**
     * The tag and strategy come from the caller, which passes "hideKeyboard" with
     * OneExecutionStateStrategy.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).hideKeyboard();
        }
    }

    /**
     * AddToEndSingle keeps only the last UIN sent, so a reattached view gets the current value.
     */
    public final class SetUinCommand extends ViewCommand {
        public final String uin;

        public SetUinCommand(String str) {
            super("setUin", AddToEndSingleStrategy.class);
            this.uin = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).setUin(uin);
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final UrlArgs captcha;
        public final String hint;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String str) {
            // OneExecution keeps a reattached view from reopening the captcha dialog.
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = urlArgs;
            this.hint = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showCaptchaDialog(captcha, hint);
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        public final int code;
        public final int count;

        public ShowErrorCommand(int i, int i2) {
            // An error is shown once; a view attaching later does not see it again.
            super("showError", OneExecutionStateStrategy.class);
            this.code = i;
            this.count = i2;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showError(code, count);
        }
    }

    public final class ShowErrorCustomCommand extends ViewCommand {
        public final int code;
        public final String message;

        public ShowErrorCustomCommand(String str, int i) {
            super("showErrorCustom", OneExecutionStateStrategy.class);
            this.message = str;
            this.code = i;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showErrorCustom(this.code, this.message);
        }
    }

    public final class ShowErrorUinInputCommand extends ViewCommand {
        public ShowErrorUinInputCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showErrorUinInput();
        }
    }

    public final class ShowOfferCommand extends ViewCommand {
        public final boolean visible;

        public ShowOfferCommand(boolean z) {
            // showOffer is OneExecution, unlike the button-state commands, so offer visibility is
            // not replayed.
            super("showOffer", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showOffer(visible);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        public final boolean cancelable;
        public final boolean visible;

        public ShowProgressCommand(boolean z, boolean z2) {
            // Only the latest progress state replays; earlier showProgress commands are replaced.
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = z;
            this.cancelable = z2;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showProgress(visible, cancelable);
        }
    }

    public final class ShowQrScanButtonCommand extends ViewCommand {
        public final boolean visible;

        public ShowQrScanButtonCommand(boolean z) {
            // Only the latest QR button visibility is kept for a reattached view.
            super("showQrScanButton", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showQrScanButton(visible);
        }
    }
}
