/*
 * Moxy view state between a presenter and its WebPageView instances. Each interface call is
 * wrapped in a command that carries its arguments, registered with the command queue, sent
 * directly to every attached view, then completed. All six commands use the one-execution
 * strategy, so a call made while no view is attached stays queued until a view attaches and is not
 * repeated afterwards.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class LoadingViewState extends MvpViewState<WebPageView> implements WebPageView {

    /**
     * Tag and strategy come from the caller; goBack passes "goBack" with the one-execution
     * strategy.
     */
    public final class GoBackCommand extends ViewCommand<WebPageView> {
        public GoBackCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(WebPageView view) {
            view.goBack();
        }
    }

    /**
     * Holds the url so a queued call reaches a later view with the same address.
     */
    public final class LoadUrlCommand extends ViewCommand<WebPageView> {
        public final String url;

        public LoadUrlCommand(String url) {
            super("loadUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(WebPageView view) {
            view.loadUrl(this.url);
        }
    }

    public final class SetTitleCommand extends ViewCommand<WebPageView> {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(WebPageView view) {
            view.setTitle(this.title);
        }
    }

    public final class ShowContentCommand extends ViewCommand<WebPageView> {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(WebPageView view) {
            view.showContent();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<WebPageView> {
        public final Bundle errorBundle;

        public ShowErrorCommand(Bundle errorBundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorBundle = errorBundle;
        }

        @Override
        public void apply(WebPageView view) {
            view.showError(this.errorBundle);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<WebPageView> {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(WebPageView view) {
            view.showLoading();
        }
    }

    @Override
    public final void goBack() {
        GoBackCommand command = new GoBackCommand("goBack", OneExecutionStateStrategy.class);
        // The command is registered before the attached-view check, so it is kept even when there
        // is nothing to deliver to.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // With no attached view, afterApply is skipped and the command stays queued for the
            // next view that attaches.
            return;
        }

        Iterator iterator = views.iterator();

        // Attached views are called directly rather than through command.apply, with the same
        // effect.
        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).goBack();
        }

        // afterApply lets the strategy drop the command now that every attached view has received
        // it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void loadUrl(String url) {
        // Same sequence as goBack; the url captured in the command is what a later view receives.
        LoadUrlCommand command = new LoadUrlCommand(url);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).loadUrl(url);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(Bundle errorBundle) {
        // The command stores this bundle reference, so a queued error reaches a later view with
        // the same instance.
        ShowErrorCommand command = new ShowErrorCommand(errorBundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).showError(errorBundle);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).setTitle(title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showContent() {
        // showContent, showLoading and goBack carry no arguments, so their commands need only a
        // tag.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        // If showContent and showLoading are both called while no view is attached, both stay
        // queued and a later view receives them in call order.
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        Iterator iterator = views.iterator();

        while(iterator.hasNext()) {
            ((WebPageView)iterator.next()).showLoading();
        }

        viewCommands.afterApply(command);
    }
}
