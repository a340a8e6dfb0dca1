/*
 * Implements PayByUinView as a Moxy view state, so the presenter can issue view calls whether or
 * not a view is attached. Each method wraps its arguments in a nested ViewCommand whose apply
 * calls the same view method again, and that is how stored commands replay onto a view that
 * attaches later. The tag and strategy passed to each command's super constructor decide how it is
 * kept: AddToEndSingle keeps only the newest command per tag, and OneExecution drops a command
 * once it has been applied.
 */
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
    public final void showProgress(boolean isShow, boolean blocking) {
        ShowProgressCommand viewCommand = new ShowProgressCommand(isShow, blocking);
        // beforeApply runs before the view check, so the command enters the queue even with no
        // view attached and can be replayed on attach.
        viewCommands.beforeApply(viewCommand);

        // With no view, afterApply is skipped as well, and the command stays queued under its
        // strategy until a view attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly, not through the command's apply.
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showProgress(isShow, blocking);
        }

        // afterApply follows delivery to all views; for this AddToEndSingle command the newest
        // state stays queued for views that attach later.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showQrScanButton(boolean isShow) {
        // Same record-then-deliver sequence as showProgress; AddToEndSingle keeps only the last
        // visibility.
        ShowQrScanButtonCommand viewCommand = new ShowQrScanButtonCommand(isShow);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showQrScanButton(isShow);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showOffer(boolean isShow) {
        // OneExecution strategy: the offer call is not replayed once it has reached a view.
        ShowOfferCommand viewCommand = new ShowOfferCommand(isShow);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showOffer(isShow);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showError(int titleRes, int messageRes) {
        // titleRes and messageRes are stored as the command's code and count fields, in that
        // order.
        ShowErrorCommand viewCommand = new ShowErrorCommand(titleRes, messageRes);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showError(titleRes, messageRes);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void setUin(String uin) {
        // Because the tag is fixed, the latest uin replaces any earlier queued setUin.
        SetUinCommand viewCommand = new SetUinCommand(uin);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).setUin(uin);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideKeyboard() {
        // Tag and strategy are passed here rather than fixed in the command's constructor;
        // OneExecution makes each queued hide run at most once.
        HideKeyboardCommand viewCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).hideKeyboard();
        }

        // For OneExecution commands this afterApply removes the command, so it does not replay to
        // a view that attaches later.
        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void enableCheckButton(boolean isEnabled) {
        EnableCheckButtonCommand viewCommand = new EnableCheckButtonCommand(isEnabled);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).enableCheckButton(isEnabled);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void hideError() {
        // Under AddToEndSingle with tag hideError, a later hideError replaces an earlier one in
        // the queue, but a queued showError stays because its tag differs.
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
    public final void showErrorCustom(int titleRes, String message) {
        // The arguments go in reversed order: the constructor takes message first, then titleRes.
        ShowErrorCustomCommand viewCommand = new ShowErrorCustomCommand(message, titleRes);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showErrorCustom(titleRes, message);
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public final void showErrorUinInput() {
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
    public final void showCaptchaDialog(UrlArgs urlArgs, String key) {
        // urlArgs and key are kept as the command's captcha and hint fields.
        ShowCaptchaDialogCommand viewCommand = new ShowCaptchaDialogCommand(urlArgs, key);
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((PayByUinView) it.next()).showCaptchaDialog(urlArgs, key);
        }

        viewCommands.afterApply(viewCommand);
    }

    /**
     * Keeps the button state under tag enableCheckButton with AddToEndSingle, so only the newest
     * value replays.
     */
    public final class EnableCheckButtonCommand extends ViewCommand {
        public final boolean enabled;

        public EnableCheckButtonCommand(boolean enabled) {
            super("enableCheckButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).enableCheckButton(enabled);
        }
    }

    /**
     * The strategy comes from the caller; hideError passes AddToEndSingleStrategy.
     */
    public final class HideErrorCommand extends ViewCommand {
        public HideErrorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).hideError();
        }
    }

    /**
     * Carries no data; the caller passes OneExecutionStateStrategy.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).hideKeyboard();
        }
    }

    /**
     * apply sends the stored uin again to a view that attaches after the call.
     */
    public final class SetUinCommand extends ViewCommand {
        public final String uin;

        public SetUinCommand(String uin) {
            super("setUin", AddToEndSingleStrategy.class);
            this.uin = uin;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).setUin(uin);
        }
    }

    /**
     * Replays showCaptchaDialog once, with captcha as the UrlArgs and hint as the key.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final UrlArgs captcha;
        public final String hint;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String hint) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = urlArgs;
            this.hint = hint;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showCaptchaDialog(captcha, hint);
        }
    }

    /**
     * code holds the title resource id and count holds the message resource id; apply passes them
     * back in that order.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final int code;
        public final int count;

        public ShowErrorCommand(int code, int count) {
            super("showError", OneExecutionStateStrategy.class);
            this.code = code;
            this.count = count;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showError(code, count);
        }
    }

    /**
     * The constructor order is message then code, the reverse of showErrorCustom's parameters;
     * apply restores the view's order.
     */
    public final class ShowErrorCustomCommand extends ViewCommand {
        public final int code;
        public final String message;

        public ShowErrorCustomCommand(String message, int code) {
            super("showErrorCustom", OneExecutionStateStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showErrorCustom(this.code, this.message);
        }
    }

    /**
     * The strategy is supplied by showErrorUinInput, which passes OneExecutionStateStrategy.
     */
    public final class ShowErrorUinInputCommand extends ViewCommand {
        public ShowErrorUinInputCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showErrorUinInput();
        }
    }

    /**
     * visible holds showOffer's isShow flag.
     */
    public final class ShowOfferCommand extends ViewCommand {
        public final boolean visible;

        public ShowOfferCommand(boolean visible) {
            super("showOffer", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showOffer(visible);
        }
    }

    /**
     * visible holds isShow and cancelable holds the blocking flag; with AddToEndSingle only the
     * newest progress state replays.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public final boolean cancelable;
        public final boolean visible;

        public ShowProgressCommand(boolean visible, boolean cancelable) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.cancelable = cancelable;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showProgress(visible, cancelable);
        }
    }

    public final class ShowQrScanButtonCommand extends ViewCommand {
        public final boolean visible;

        public ShowQrScanButtonCommand(boolean visible) {
            super("showQrScanButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((PayByUinView) mvpView).showQrScanButton(visible);
        }
    }
}
