package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call becomes a command stored in viewCommands and applied to every attached view. Views
 * that attach later replay the commands still stored.
 */
public final class PolicyViewState extends MvpViewState<PolicyView> implements PolicyView {
   /**
    * One-execution command. The text travels inside the command so it can be replayed.
    */
   @Override
   public final void showPolicySeriesError(String var1) {
      PolicyViewState.ShowPolicySeriesErrorCommand var2 = new PolicyViewState.ShowPolicySeriesErrorCommand(var1);
      // Runs even with no view attached, so the command waits for the next view.
      this.viewCommands.beforeApply(var2);
      // With no view attached the command is not applied and stays stored.
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showPolicySeriesError(var1);
         }

         // Runs only after delivery. For one-execution commands this removes the command so it is
         // not shown again.
         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * The bundle is held by the command until a view applies it.
    */
   @Override
   public final void showError(Bundle var1) {
      PolicyViewState.ShowErrorCommand var2 = new PolicyViewState.ShowErrorCommand(var1);
      this.viewCommands.beforeApply(var2);
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showError(var1);
         }

         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * Add-to-end-single: a new end date replaces the stored one, so an attaching view sees only the
    * latest.
    */
   @Override
   public final void showEndDate(String var1) {
      PolicyViewState.ShowEndDateCommand var2 = new PolicyViewState.ShowEndDateCommand(var1);
      this.viewCommands.beforeApply(var2);
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showEndDate(var1);
         }

         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * Tag and strategy are given at the call site for every command without arguments.
    */
   @Override
   public final void closeWithResult() {
      PolicyViewState.CloseWithResultCommand var1 = new PolicyViewState.CloseWithResultCommand("closeWithResult", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).closeWithResult();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   /**
    * One-execution command carrying the error text for a view that attaches later.
    */
   @Override
   public final void showPolicyExpirationError(String var1) {
      PolicyViewState.ShowPolicyExpirationErrorCommand var2 = new PolicyViewState.ShowPolicyExpirationErrorCommand(var1);
      this.viewCommands.beforeApply(var2);
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showPolicyExpirationError(var1);
         }

         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * Add-to-end-single: only the newest series text is kept for replay.
    */
   @Override
   public final void showSeries(String var1) {
      PolicyViewState.ShowSeriesCommand var2 = new PolicyViewState.ShowSeriesCommand(var1);
      this.viewCommands.beforeApply(var2);
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showSeries(var1);
         }

         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * Runs once on the current views, or on the next view if none is attached.
    */
   @Override
   public final void hideKeyboard() {
      PolicyViewState.HideKeyboardCommand var1 = new PolicyViewState.HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).hideKeyboard();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   /**
    * Like closeWithResult, this is delivered at most once.
    */
   @Override
   public final void close() {
      PolicyViewState.CloseCommand var1 = new PolicyViewState.CloseCommand("close", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).close();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   @Override
   public final void showContent() {
      PolicyViewState.ShowContentCommand var1 = new PolicyViewState.ShowContentCommand("showContent", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).showContent();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   /**
    * One-execution command carrying the error text.
    */
   @Override
   public final void showPolicyNumberError(String var1) {
      PolicyViewState.ShowPolicyNumberErrorCommand var2 = new PolicyViewState.ShowPolicyNumberErrorCommand(var1);
      this.viewCommands.beforeApply(var2);
      if(!this.hasNotView()) {
         Iterator var3 = this.views.iterator();

         while(var3.hasNext()) {
            ((PolicyView)var3.next()).showPolicyNumberError(var1);
         }

         this.viewCommands.afterApply(var2);
      }

   }

   /**
    * Stored until a view applies it, then dropped.
    */
   @Override
   public final void showLoading() {
      PolicyViewState.ShowLoadingCommand var1 = new PolicyViewState.ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).showLoading();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   @Override
   public final void showSeriesPopup() {
      PolicyViewState.ShowSeriesPopupCommand var1 = new PolicyViewState.ShowSeriesPopupCommand("showSeriesPopup", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).showSeriesPopup();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   @Override
   public final void showCalendar() {
      PolicyViewState.ShowCalendarCommand var1 = new PolicyViewState.ShowCalendarCommand("showCalendar", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(var1);
      if(!this.hasNotView()) {
         Iterator var2 = this.views.iterator();

         while(var2.hasNext()) {
            ((PolicyView)var2.next()).showCalendar();
         }

         this.viewCommands.afterApply(var1);
      }

   }

   /**
    * Its tag "showSeries" lets add-to-end-single find and replace the previous series command.
    */
   public final class ShowSeriesCommand extends ViewCommand {
      public final String text;

      public ShowSeriesCommand(String var2) {
         super("showSeries", AddToEndSingleStrategy.class);
         this.text = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showSeries(this.text);
      }
   }

   /**
    * Applied once; the text stays with the command until then.
    */
   public final class ShowPolicyNumberErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicyNumberErrorCommand(String var2) {
         super("showPolicyNumberError", OneExecutionStateStrategy.class);
         this.text = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showPolicyNumberError(this.text);
      }
   }

   /**
    * No-argument command; tag and strategy come from the caller.
    */
   public final class ShowSeriesPopupCommand extends ViewCommand {
      public ShowSeriesPopupCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showSeriesPopup();
      }
   }

   public final class ShowPolicyExpirationErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicyExpirationErrorCommand(String var2) {
         super("showPolicyExpirationError", OneExecutionStateStrategy.class);
         this.text = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showPolicyExpirationError(this.text);
      }
   }

   public final class ShowPolicySeriesErrorCommand extends ViewCommand {
      public final String text;

      public ShowPolicySeriesErrorCommand(String var2) {
         super("showPolicySeriesError", OneExecutionStateStrategy.class);
         this.text = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showPolicySeriesError(this.text);
      }
   }

   public final class ShowLoadingCommand extends ViewCommand {
      public ShowLoadingCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showLoading();
      }
   }

   public final class ShowCalendarCommand extends ViewCommand {
      public ShowCalendarCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showCalendar();
      }
   }

   /**
    * Its tag "showEndDate" lets add-to-end-single replace the previous end date command.
    */
   public final class ShowEndDateCommand extends ViewCommand {
      public final String text;

      public ShowEndDateCommand(String var2) {
         super("showEndDate", AddToEndSingleStrategy.class);
         this.text = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showEndDate(this.text);
      }
   }

   public final class CloseCommand extends ViewCommand {
      public CloseCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).close();
      }
   }

   public final class ShowContentCommand extends ViewCommand {
      public ShowContentCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showContent();
      }
   }

   public final class CloseWithResultCommand extends ViewCommand {
      public CloseWithResultCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).closeWithResult();
      }
   }

   public final class HideKeyboardCommand extends ViewCommand {
      public HideKeyboardCommand(String var2, Class var3) {
         super(var2, var3);
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).hideKeyboard();
      }
   }

   /**
    * Holds the error bundle until a view applies it.
    */
   public final class ShowErrorCommand extends ViewCommand {
      public final Bundle bundle;

      public ShowErrorCommand(Bundle var2) {
         super("showError", OneExecutionStateStrategy.class);
         this.bundle = var2;
      }

      @Override
      public final void apply(MvpView var1) {
         ((PolicyView)var1).showError(this.bundle);
      }
   }
}
