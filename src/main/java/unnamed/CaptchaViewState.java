/*
 * Moxy view state for CaptchaView: each view call is wrapped in a command, passed to viewCommands,
 * forwarded to every attached view, then reported back with afterApply. Moxy replays the commands
 * still queued when a view attaches, so each command's strategy decides whether a later view sees
 * the call. Each command's apply calls the view method it was built in; for example,
 * LoadUrlCommand replays showMessage with its stored string.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.syredex.android.webview.captcha.CaptchaState;

public final class CaptchaViewState extends MvpViewState<CaptchaView> implements CaptchaView {

    public final class InitViewsCommand extends ViewCommand<CaptchaView> {
        public InitViewsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(CaptchaView captchaView) {
            captchaView.showResult();
        }
    }

    /**
     * Its field is named url but holds the message text given to showMessage; the tag and one-shot
     * strategy are fixed here rather than passed in.
     */
    public final class LoadUrlCommand extends ViewCommand<CaptchaView> {
        public final String url;

        public LoadUrlCommand(String url) {
            super("loadUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(CaptchaView captchaView) {
            captchaView.showMessage(this.url);
        }
    }

    public final class ExitCommand extends ViewCommand<CaptchaView> {
        public ExitCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(CaptchaView captchaView) {
            captchaView.hideProgress();
        }
    }

    /**
     * Keeps the CaptchaState so that a queued showCaptcha can be replayed on a view that attaches
     * later.
     */
    public final class SendResultCommand extends ViewCommand<CaptchaView> {
        public final CaptchaState result;

        public SendResultCommand(CaptchaState captchaState) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.result = captchaState;
        }

        @Override
        public void apply(CaptchaView captchaView) {
            captchaView.showCaptcha(this.result);
        }
    }

    @Override
    public final void showMessage(String message) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(message);
        // The command is queued before the view check, so when no view is attached the early
        // return leaves it queued and it runs on the next attach instead of being lost.
        this.viewCommands.beforeApply(loadUrlCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CaptchaView) it.next()).showMessage(message);
        }
        // afterApply runs only after every view has had the call; with the one-shot strategy this
        // is where the command leaves the queue, so it is not replayed later.
        this.viewCommands.afterApply(loadUrlCommand);
    }

    @Override
    public final void showCaptcha(CaptchaState captchaState) {
        SendResultCommand sendResultCommand = new SendResultCommand(captchaState);
        this.viewCommands.beforeApply(sendResultCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CaptchaView) it.next()).showCaptcha(captchaState);
        }
        this.viewCommands.afterApply(sendResultCommand);
    }

    @Override
    public final void hideProgress() {
        // hideProgress is one-shot too, so a view that is attached again does not get it again.
        ExitCommand exitCommand = new ExitCommand("exit", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(exitCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CaptchaView) it.next()).hideProgress();
        }
        this.viewCommands.afterApply(exitCommand);
    }

    @Override
    public final void showResult() {
        // AddToEndSingle keeps only the latest showResult command, so each newly attached view runs
        // it once.
        InitViewsCommand initViewsCommand = new InitViewsCommand("initViews", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(initViewsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((CaptchaView) it.next()).showResult();
        }
        this.viewCommands.afterApply(initViewsCommand);
    }
}
