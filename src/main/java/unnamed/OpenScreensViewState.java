/*
 * Moxy view state for OpenScreensView. Each view call is wrapped in a command and passed through
 * the command queue. The command is then applied to every attached view, or kept for replay on
 * attach when none is attached.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OpenScreensViewState extends MvpViewState<OpenScreensView> implements OpenScreensView {
   /**
    * beforeApply must run before the view check so the command is queued even with no view
    * attached. afterApply runs only after delivery, letting OneExecutionStateStrategy drop the
    * command so it is not replayed.
    */
   @Override
   public final void openNativeScreen() {
      OpenScreensViewState.OpenNativeScreenCommand openNativeScreenCommand = new OpenScreensViewState.OpenNativeScreenCommand("openNativeScreen", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(openNativeScreenCommand);
      if (hasNotView()) {
         return;
      }

      for (OpenScreensView view : this.views) {
         view.openNativeScreen();
      }

      this.viewCommands.afterApply(openNativeScreenCommand);
   }

   @Override
   public final void showProgress() {
      OpenScreensViewState.ShowProgressCommand showProgressCommand = new OpenScreensViewState.ShowProgressCommand("showProgress", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(showProgressCommand);
      if (hasNotView()) {
         return;
      }

      for (OpenScreensView view : this.views) {
         view.showProgress();
      }

      this.viewCommands.afterApply(showProgressCommand);
   }

   @Override
   public final void openFlutterScreen() {
      OpenScreensViewState.OpenFlutterScreenCommand openFlutterScreenCommand = new OpenScreensViewState.OpenFlutterScreenCommand("openFlutterScreen", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(openFlutterScreenCommand);
      if (hasNotView()) {
         return;
      }

      for (OpenScreensView view : this.views) {
         view.openFlutterScreen();
      }

      this.viewCommands.afterApply(openFlutterScreenCommand);
   }

   /**
    * The web view parameters are captured in the command, so a view attached later receives the
    * same screen value.
    */
   @Override
   public final void openWebViewScreen(WebViewScreenParams screen) {
      OpenScreensViewState.OpenWebViewScreenCommand openWebViewScreenCommand = new OpenScreensViewState.OpenWebViewScreenCommand(screen);
      this.viewCommands.beforeApply(openWebViewScreenCommand);
      if (hasNotView()) {
         return;
      }

      for (OpenScreensView view : this.views) {
         view.openWebViewScreen(screen);
      }

      this.viewCommands.afterApply(openWebViewScreenCommand);
   }

   /**
    * Each command's apply is what the view state replays onto a view attaching after the call,
    * mirroring the direct delivery in the matching method above.
    */
   public final class OpenFlutterScreenCommand extends ViewCommand {
      public OpenFlutterScreenCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }

      @Override
      public final void apply(MvpView view) {
         ((OpenScreensView) view).openFlutterScreen();
      }
   }

   public final class ShowProgressCommand extends ViewCommand {
      public ShowProgressCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }

      @Override
      public final void apply(MvpView view) {
         ((OpenScreensView) view).showProgress();
      }
   }

   public final class OpenNativeScreenCommand extends ViewCommand {
      public OpenNativeScreenCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }

      @Override
      public final void apply(MvpView view) {
         ((OpenScreensView) view).openNativeScreen();
      }
   }

   public final class OpenWebViewScreenCommand extends ViewCommand {
      public final WebViewScreenParams screen;

      public OpenWebViewScreenCommand(WebViewScreenParams screen) {
         super("openWebViewScreen", OneExecutionStateStrategy.class);
         this.screen = screen;
      }

      @Override
      public final void apply(MvpView view) {
         ((OpenScreensView) view).openWebViewScreen(this.screen);
      }
   }
}
