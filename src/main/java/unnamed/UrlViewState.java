/*
 * Moxy view state for UrlView: openUrl and setTitle each become a OneExecutionStateStrategy
 * command, queued before direct delivery to attached views. If no view is attached, the command
 * waits for the next view. Once it is delivered, afterApply removes it, so a view that reattaches
 * neither reopens the URL nor resets the title.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class UrlViewState extends MvpViewState<UrlView>
    implements UrlView {
  @Override
  public final void openUrl(String url) {
    var viewCommand = new OpenUrlCommand(url);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.openUrl(url);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  @Override
  public final void setTitle(String title) {
    var viewCommand = new SetTitleCommand(title);
    this.viewCommands.beforeApply(viewCommand);
    if (!hasNotView()) {
      for (var view : this.views) {
        view.setTitle(title);
      }
      this.viewCommands.afterApply(viewCommand);
    }
  }

  /**
   * Carries the title so the call can be replayed once to a view that attaches after setTitle was
   * called.
   */
  public final class SetTitleCommand
      extends ViewCommand {
    public final String title;

    public SetTitleCommand(String title) {
      super("setTitle", OneExecutionStateStrategy.class);
      this.title = title;
    }

    @Override
    public final void apply(MvpView view) {
      ((UrlView) view).setTitle(title);
    }
  }

  public final class OpenUrlCommand
      extends ViewCommand {
    public final String url;

    public OpenUrlCommand(String url) {
      super("openUrl", OneExecutionStateStrategy.class);
      this.url = url;
    }

    @Override
    public final void apply(MvpView view) {
      ((UrlView) view).openUrl(url);
    }
  }
}
