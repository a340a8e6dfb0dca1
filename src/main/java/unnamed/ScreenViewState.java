/*
 * Moxy view state for AddOrganizationView. Each view method wraps its arguments in a ViewCommand,
 * hands it to viewCommands.beforeApply, calls the same method on every attached view, then calls
 * afterApply. With no view attached it returns right after beforeApply, leaving the command queued
 * for views that attach later. Popup, loading, content and error commands use
 * OneExecutionStateStrategy; the type name, KPP field and save button commands use
 * AddToEndSingleTagStrategy with a fixed tag each.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.syredex.android.registration.inner.organization.AddOrganizationView;

public final class ScreenViewState extends MvpViewState<AddOrganizationView> implements AddOrganizationView {

   @Override
   public final void showError(Bundle bundle) {
      // The Bundle is held in the command by reference and also passed directly to each attached
      // view.
      ShowErrorCommand command = new ShowErrorCommand(bundle);
      this.viewCommands.beforeApply(command);
      // afterApply is where a one-shot strategy drops the command, so returning early keeps the
      // error pending until a view attaches.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).showError(bundle);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void setTypeName(String name) {
      // With the single-tag strategy, a newer setTypeName command replaces an older one, so a view
      // that attaches later gets only the latest name.
      SetTypeNameCommand command = new SetTypeNameCommand(name);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).setTypeName(name);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showContent() {
      // Commands without arguments get their tag and strategy from the caller, while commands that
      // carry values set them in their own constructors.
      ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).showContent();
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void updateSaveButton(boolean enabled) {
      // The fixed tag updateSaveButton means only the latest enabled flag is kept for replay.
      UpdateSaveButtonCommand command = new UpdateSaveButtonCommand(enabled);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).updateSaveButton(enabled);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void updateKppField(boolean visible) {
      // Likewise, only the latest KPP field visibility is kept for replay under the updateKppField
      // tag.
      UpdateKppFieldCommand command = new UpdateKppFieldCommand(visible);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).updateKppField(visible);
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showLoading() {
      // Like showContent, loading is one-shot: once applied to a view, it is not replayed to views
      // that attach later.
      ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).showLoading();
      }
      this.viewCommands.afterApply(command);
   }

   @Override
   public final void showOrganizationTypePopup() {
      // The popup is one-shot too, so attaching a view again after it was shown does not reopen
      // it.
      ShowOrganizationTypePopupCommand command = new ShowOrganizationTypePopupCommand("showOrganizationTypePopup", OneExecutionStateStrategy.class);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();
      while (iterator.hasNext()) {
         ((AddOrganizationView) iterator.next()).showOrganizationTypePopup();
      }
      this.viewCommands.afterApply(command);
   }

   /**
    * Replays showLoading on a view; its tag and strategy come from the caller.
    */
   public final class ShowLoadingCommand extends ViewCommand {

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).showLoading();
      }

      public ShowLoadingCommand(String tag, Class strategy) {
         super(tag, strategy);
      }
   }

   /**
    * Carries the Bundle so showError can be replayed, with tag showError and a one-shot strategy.
    */
   public final class ShowErrorCommand extends ViewCommand {
      
      public final Bundle extras;

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).showError(this.extras);
      }

      public ShowErrorCommand(Bundle extras) {
         super("showError", OneExecutionStateStrategy.class);
         this.extras = extras;
      }
   }

   public final class ShowOrganizationTypePopupCommand extends ViewCommand {

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).showOrganizationTypePopup();
      }

      public ShowOrganizationTypePopupCommand(String tag, Class strategy) {
         super(tag, strategy);
      }
   }

   /**
    * The fixed tag setTypeName is what lets the single-tag strategy keep only the newest name.
    */
   public final class SetTypeNameCommand extends ViewCommand {
      
      public final String value;

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).setTypeName(this.value);
      }

      public SetTypeNameCommand(String value) {
         super("setTypeName", AddToEndSingleTagStrategy.class);
         this.value = value;
      }
   }

   /**
    * Replays updateKppField with the stored flag under the fixed tag updateKppField.
    */
   public final class UpdateKppFieldCommand extends ViewCommand {
      
      public final boolean value;

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).updateKppField(this.value);
      }

      public UpdateKppFieldCommand(boolean value) {
         super("updateKppField", AddToEndSingleTagStrategy.class);
         this.value = value;
      }
   }

   /**
    * Replays updateSaveButton with the stored flag under the fixed tag updateSaveButton.
    */
   public final class UpdateSaveButtonCommand extends ViewCommand {
      
      public final boolean value;

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).updateSaveButton(this.value);
      }

      public UpdateSaveButtonCommand(boolean value) {
         super("updateSaveButton", AddToEndSingleTagStrategy.class);
         this.value = value;
      }
   }

   /**
    * Replays showContent on a view; its tag and strategy come from the caller.
    */
   public final class ShowContentCommand extends ViewCommand {

      @Override
      public final void apply(MvpView view) {
         ((AddOrganizationView) view).showContent();
      }

      public ShowContentCommand(String tag, Class strategy) {
         super(tag, strategy);
      }
   }
}
