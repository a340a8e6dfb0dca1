/*
 * Moxy view state for PolicyView: each view call becomes a ViewCommand that goes to the command
 * queue through beforeApply, is forwarded to every attached view, and is then passed to
 * afterApply. When no view is attached the command stays queued so it can be applied once a view
 * attaches. showSeries and showEndDate use AddToEndSingleStrategy, which removes an earlier
 * command of the same kind; every other command uses OneExecutionStateStrategy and runs once.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PolicyViewState extends MvpViewState<PolicyView> implements PolicyView {
   @Override
   public final void showPolicySeriesError(String text) {
      // The text travels inside the command so the queue can replay the same call to a view that
      // attaches later.
      PolicyViewState.ShowPolicySeriesErrorCommand command = new PolicyViewState.ShowPolicySeriesErrorCommand(text);
      // Queued before any view is called, so the command is recorded even when no view is
      // attached.
      this.viewCommands.beforeApply(command);
      // With no attached view the loop and afterApply are skipped, leaving the command queued for
      // the next view that attaches.
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         // Each attached view gets the call directly; the command object is used only by the
         // queue.
         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showPolicySeriesError(text);
         }

         // For OneExecutionStateStrategy this drops the command from the queue once the attached
         // views have run it.
         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showError(Bundle payload) {
      // The command keeps the Bundle reference it was given, so a replay passes that same Bundle
      // object.
      PolicyViewState.ShowErrorCommand command = new PolicyViewState.ShowErrorCommand(payload);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showError(payload);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showEndDate(String text) {
      // AddToEndSingleStrategy replaces any earlier showEndDate command in the queue, so a
      // re-attached view sees only the latest date.
      PolicyViewState.ShowEndDateCommand command = new PolicyViewState.ShowEndDateCommand(text);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showEndDate(text);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void closeWithResult() {
      // Commands without arguments get their tag and strategy from the caller; each call site
      // passes its own method name and OneExecutionStateStrategy.
      PolicyViewState.CloseWithResultCommand command = new PolicyViewState.CloseWithResultCommand("closeWithResult", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).closeWithResult();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showPolicyExpirationError(String text) {
      // An expiration error is one-shot: once shown to an attached view it is not replayed when a
      // view attaches again.
      PolicyViewState.ShowPolicyExpirationErrorCommand command = new PolicyViewState.ShowPolicyExpirationErrorCommand(text);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showPolicyExpirationError(text);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showSeries(String text) {
      // Like showEndDate, only the latest series text is kept for views that attach later.
      PolicyViewState.ShowSeriesCommand command = new PolicyViewState.ShowSeriesCommand(text);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showSeries(text);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void hideKeyboard() {
      // Keyboard hiding is one-shot; with no view attached it waits in the queue until one
      // attaches and then runs once.
      PolicyViewState.HideKeyboardCommand command = new PolicyViewState.HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).hideKeyboard();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void close() {
      // close and closeWithResult are separate one-shot commands, so neither replaces the other in
      // the queue.
      PolicyViewState.CloseCommand command = new PolicyViewState.CloseCommand("close", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).close();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showContent() {
      PolicyViewState.ShowContentCommand command = new PolicyViewState.ShowContentCommand("showContent", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showContent();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showPolicyNumberError(String text) {
      PolicyViewState.ShowPolicyNumberErrorCommand command = new PolicyViewState.ShowPolicyNumberErrorCommand(text);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showPolicyNumberError(text);
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showLoading() {
      // showLoading and showContent are independent one-shot commands, so both can wait in the
      // queue in call order until a view attaches.
      PolicyViewState.ShowLoadingCommand command = new PolicyViewState.ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showLoading();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showSeriesPopup() {
      PolicyViewState.ShowSeriesPopupCommand command = new PolicyViewState.ShowSeriesPopupCommand("showSeriesPopup", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showSeriesPopup();
         }

         this.viewCommands.afterApply(command);
      }

   }

   @Override
   public final void showCalendar() {
      PolicyViewState.ShowCalendarCommand command = new PolicyViewState.ShowCalendarCommand("showCalendar", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if(!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PolicyView)iterator.next()).showCalendar();
         }

         this.viewCommands.afterApply(command);
      }

   }

   /**
    * Holds the series text for replay; apply casts the received view to PolicyView and repeats
    * showSeries with it.
    */
   public final class ShowSeriesCommand extends ViewCommand {
      public final String text;

      public ShowSeriesCommand(String text) {
         super("showSeries", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showSeries(this.text);
      }
   }

   /**
    * One-shot error command whose tag and strategy are fixed in its constructor instead of passed
    * by the caller.
    */
   public final class ShowPolicyNumberErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicyNumberErrorCommand(String text) {
         super("showPolicyNumberError", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showPolicyNumberError(this.text);
      }
   }

   public final class ShowSeriesPopupCommand extends ViewCommand {
      /**
       * The caller supplies tag and strategy; showSeriesPopup passes "showSeriesPopup" and
       * OneExecutionStateStrategy.
       */
      public ShowSeriesPopupCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showSeriesPopup();
      }
   }

   public final class ShowPolicyExpirationErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicyExpirationErrorCommand(String text) {
         super("showPolicyExpirationError", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showPolicyExpirationError(this.text);
      }
   }

   public final class ShowPolicySeriesErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicySeriesErrorCommand(String text) {
         super("showPolicySeriesError", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showPolicySeriesError(this.text);
      }
   }

   /**
    * Carries no state, so apply repeats the same call on whichever view the queue passes in.
    */
   public final class ShowLoadingCommand extends ViewCommand {
      public ShowLoadingCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showLoading();
      }
   }

   public final class ShowCalendarCommand extends ViewCommand {
      public ShowCalendarCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showCalendar();
      }
   }

   /**
    * Replaceable command: under AddToEndSingleStrategy a newer ShowEndDateCommand takes the place
    * of an older one.
    */
   public final class ShowEndDateCommand extends ViewCommand {
      public final String text;

      public ShowEndDateCommand(String text) {
         super("showEndDate", AddToEndSingleStrategy.class);
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showEndDate(this.text);
      }
   }

   public final class CloseCommand extends ViewCommand {
      public CloseCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).close();
      }
   }

   public final class ShowContentCommand extends ViewCommand {
      public ShowContentCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showContent();
      }
   }

   public final class CloseWithResultCommand extends ViewCommand {
      public CloseWithResultCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).closeWithResult();
      }
   }

   public final class HideKeyboardCommand extends ViewCommand {
      public HideKeyboardCommand(String tag, Class strategy) {
         super(tag, strategy);
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).hideKeyboard();
      }
   }

   /**
    * Carries the error Bundle; apply hands the stored Bundle to showError.
    */
   public final class ShowErrorCommand extends ViewCommand {
      public final Bundle bundle;

      public ShowErrorCommand(Bundle bundle) {
         super("showError", OneExecutionStateStrategy.class);
         this.bundle = bundle;
      }

      @Override
      public final void apply(MvpView view) {
         ((PolicyView)view).showError(this.bundle);
      }
   }
}
