/*
 * Moxy view state for PassportView that records each view call as a ViewCommand so it can be
 * replayed. Each method wraps its arguments in a command, passes it to the command queue, forwards
 * the call to every attached view, then tells the queue the command was applied. Commands with
 * AddToEndSingleStrategy (passport data and banners) stay queued, keeping only the newest per tag,
 * and are replayed to views that attach later. OneExecutionStateStrategy commands reach a view
 * once and are then dropped.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.profile.entities.Passport;

public final class PassportViewState2 extends MvpViewState<PassportView> implements PassportView {
   @Override
   public final void showError(Bundle savedState) {
      PassportViewState2.ShowErrorCommand command = this.new ShowErrorCommand(savedState);
      // Every method here follows the same order. beforeApply lets the strategy queue the command
      // first, and with no view attached the method returns there, so the command waits and is
      // applied when a view attaches. afterApply runs only after live views got the call, which is
      // when a one-shot command is removed.
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showError(savedState);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showPassport(Passport passport) {
      // Tag fillData with AddToEndSingle: a new passport replaces any queued one, and the newest
      // is what a later attached view receives.
      PassportViewState2.FillDataCommand command = this.new FillDataCommand(passport);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showPassport(passport);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void hideKeyboard() {
      // The no-argument commands take their tag and strategy from the caller instead of fixing
      // them in their constructor; here the tag is hideKeyboard and the command is one-shot.
      PassportViewState2.HideKeyboardCommand command = this.new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).hideKeyboard();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showItems(List<?> banners) {
      // Queued under showBanners with AddToEndSingle, so only the latest list is kept for replay;
      // the list is stored by reference, not copied.
      PassportViewState2.ShowBannersCommand command = this.new ShowBannersCommand(banners);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showItems(banners);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void hideLoading() {
      // The command is tagged showContent even though it forwards hideLoading. The tag only groups
      // commands for the strategy, and replay through ShowContentCommand.apply still calls
      // hideLoading.
      PassportViewState2.ShowContentCommand command = this.new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).hideLoading();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showLoading() {
      PassportViewState2.ShowLoadingCommand command = this.new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showLoading();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showError(String message) {
      // The String overload is queued as ShowDeleteDialogCommand under showDeleteDialog, apart
      // from the Bundle overload's showError tag, so the two overloads never share a tag in the
      // queue.
      PassportViewState2.ShowDeleteDialogCommand command = this.new ShowDeleteDialogCommand(message);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showError(message);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showMessage(UrlArgs captcha, String text) {
      // Captcha and text travel together in one one-shot command tagged showCaptchaDialog.
      PassportViewState2.ShowCaptchaDialogCommand command = this.new ShowCaptchaDialogCommand(captcha, text);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showMessage(captcha, text);
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void hideProgress() {
      // Tagged checkPassportInputs; a pending command replays as hideProgress on the next attached
      // view.
      PassportViewState2.CheckPassportInputsCommand command = this.new CheckPassportInputsCommand("checkPassportInputs", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).hideProgress();
         }

         this.viewCommands.afterApply(command);
      }
   }

   @Override
   public final void showFields(Map<Integer, String> validationResults) {
      // The command keeps the caller's map itself, so changes made to it before a waiting command
      // is applied show up in what the view receives.
      PassportViewState2.ShowValidationResultCommand command = this.new ShowValidationResultCommand(validationResults);
      this.viewCommands.beforeApply(command);
      if (!this.hasNotView()) {
         Iterator iterator = this.views.iterator();

         while(iterator.hasNext()) {
            ((PassportView)iterator.next()).showFields(validationResults);
         }

         this.viewCommands.afterApply(command);
      }
   }

   /**
    * Each nested command stores its call's arguments and, in apply, repeats the matching
    * PassportView call on the view the queue passes in. It first casts that view to PassportView,
    * so a view of another type would throw ClassCastException.
    */
   public final class CheckPassportInputsCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).hideProgress();
      }

      public CheckPassportInputsCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }
   }

   /**
    * The constructor fixes tag fillData and AddToEndSingle, which is what lets the passport replay
    * after a view reattaches.
    */
   public final class FillDataCommand extends ViewCommand {
      public final Passport passport;

      public FillDataCommand(Passport passport) {
         super("fillData", AddToEndSingleStrategy.class);
         this.passport = passport;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showPassport(this.passport);
      }
   }

   public final class HideKeyboardCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).hideKeyboard();
      }

      public HideKeyboardCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }
   }

   public final class ShowBannersCommand extends ViewCommand {
      public final List<?> banners;

      public ShowBannersCommand(List banners) {
         super("showBanners", AddToEndSingleStrategy.class);
         this.banners = banners;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showItems(this.banners);
      }
   }

   public final class ShowCaptchaDialogCommand extends ViewCommand {
      public final UrlArgs captcha;
      public final String text;

      public ShowCaptchaDialogCommand(UrlArgs captcha, String text) {
         super("showCaptchaDialog", OneExecutionStateStrategy.class);
         this.captcha = captcha;
         this.text = text;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showMessage(this.captcha, this.text);
      }
   }

   public final class ShowContentCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).hideLoading();
      }

      public ShowContentCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }
   }

   /**
    * apply resolves to showError(String) because message is declared String.
    */
   public final class ShowDeleteDialogCommand extends ViewCommand {
      public final String message;

      public ShowDeleteDialogCommand(String message) {
         super("showDeleteDialog", OneExecutionStateStrategy.class);
         this.message = message;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showError(this.message);
      }
   }

   /**
    * apply resolves to the Bundle overload because the field is declared Bundle, matching
    * showError(Bundle) above.
    */
   public final class ShowErrorCommand extends ViewCommand {
      public final Bundle savedState;

      public ShowErrorCommand(Bundle savedState) {
         super("showError", OneExecutionStateStrategy.class);
         this.savedState = savedState;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showError(this.savedState);
      }
   }

   public final class ShowLoadingCommand extends ViewCommand {
      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showLoading();
      }

      public ShowLoadingCommand(String tag, Class strategyType) {
         super(tag, strategyType);
      }
   }

   /**
    * Tagged showPassportValidationResult and delivered once.
    */
   public final class ShowValidationResultCommand extends ViewCommand {
      public final Map<Integer, String> validationResults;

      public ShowValidationResultCommand(Map validationResults) {
         super("showPassportValidationResult", OneExecutionStateStrategy.class);
         this.validationResults = validationResults;
      }

      @Override
      public final void apply(MvpView view) {
         ((PassportView)view).showFields(this.validationResults);
      }
   }
}
