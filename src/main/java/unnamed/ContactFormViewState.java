/*
 * Moxy view state for a contact form view that both forwards FeatureView calls and remembers them.
 * Each call builds a ViewCommand holding its arguments, registers it through
 * viewCommands.beforeApply, sends the call straight to every attached view and then calls
 * afterApply. When no view is attached the method stops after beforeApply, so the command stays
 * queued and Moxy replays it through apply once a view attaches. Every command uses
 * OneExecutionStateStrategy, under which an applied command is dropped, so it is delivered once
 * rather than re-sent on each attach.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ContactFormViewState extends MvpViewState<FeatureView> implements FeatureView {

    /**
     * Holds the email and phone values for setContactFields; apply replays them onto a view that
     * attaches later.
     */
    public final class SetContactFieldsCommand extends ViewCommand {
        public final String email;
        public final String phone;

        public SetContactFieldsCommand(String email, String phone) {
            super("setContactFields", OneExecutionStateStrategy.class);
            this.email = email;
            this.phone = phone;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setContactFields(this.email, this.phone);
        }
    }

    /**
     * Replays setEmailDescription. The tag string only identifies the command.
     */
    public final class SetEmailDescriptionCommand extends ViewCommand {
        public final int textId;
        public final boolean hasError;

        public SetEmailDescriptionCommand(int textId, boolean hasError) {
            super("setEmailDescription", OneExecutionStateStrategy.class);
            this.textId = textId;
            this.hasError = hasError;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setEmailDescription(this.textId, this.hasError);
        }
    }

    /**
     * Replays setPhoneDescription with textId and hasError.
     */
    public final class SetPhoneDescriptionCommand extends ViewCommand {
        public final int textId;
        public final boolean hasError;

        public SetPhoneDescriptionCommand(int textId, boolean hasError) {
            super("setPhoneDescription", OneExecutionStateStrategy.class);
            this.textId = textId;
            this.hasError = hasError;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setPhoneDescription(this.textId, this.hasError);
        }
    }

    /**
     * Holds the enabled flag so setSaveButtonEnableState can be replayed.
     */
    public final class SetSaveButtonEnableStateCommand extends ViewCommand {
        public final boolean enabled;

        public SetSaveButtonEnableStateCommand(boolean enabled) {
            super("setSaveButtonEnableState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setSaveButtonEnableState(this.enabled);
        }
    }

    /**
     * Registered under the tag "showSaveError", yet apply calls showMessage, so the tag and the
     * view method differ.
     */
    public final class ShowSaveErrorCommand extends ViewCommand {
        public final String error;

        public ShowSaveErrorCommand(String error) {
            super("showSaveError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).showMessage(this.error);
        }
    }

    /**
     * Unlike the others, this command takes its tag and strategy from the caller. showSaveSuccess
     * supplies "showSaveSuccess".
     */
    public final class ShowSaveSuccessCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).showSaveSuccess();
        }

        public ShowSaveSuccessCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Shows the pattern every method here follows: the command is built first so the same instance
     * reaches both beforeApply and afterApply.
     */
    @Override // unnamed.FeatureView
    public final void setSaveButtonEnableState(boolean enabled) {
        SetSaveButtonEnableStateCommand setSaveButtonEnableStateCommand = new SetSaveButtonEnableStateCommand(enabled);
        // Registering before the view check is what lets the command survive while no view is
        // attached.
        this.viewCommands.beforeApply(setSaveButtonEnableStateCommand);
        // Returning here skips afterApply, leaving the command pending for replay.
        if (hasNotView()) {
            return;
        }
        // Calls the view method directly with the arguments rather than through command.apply.
        for (FeatureView featureView : this.views) {
            featureView.setSaveButtonEnableState(enabled);
        }
        // Runs only after every attached view has received the call; with the one-execution
        // strategy this retires the command so a later attach does not show it again.
        this.viewCommands.afterApply(setSaveButtonEnableStateCommand);
    }

    /**
     * Same flow as setSaveButtonEnableState, recorded as a SetEmailDescriptionCommand.
     */
    @Override // unnamed.FeatureView
    public final void setEmailDescription(int textId, boolean hasError) {
        SetEmailDescriptionCommand setEmailDescriptionCommand = new SetEmailDescriptionCommand(textId, hasError);
        this.viewCommands.beforeApply(setEmailDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setEmailDescription(textId, hasError);
        }
        this.viewCommands.afterApply(setEmailDescriptionCommand);
    }

    /**
     * Same flow, recorded as a SetPhoneDescriptionCommand holding textId and hasError.
     */
    @Override // unnamed.FeatureView
    public final void setPhoneDescription(int textId, boolean hasError) {
        SetPhoneDescriptionCommand setPhoneDescriptionCommand = new SetPhoneDescriptionCommand(textId, hasError);
        this.viewCommands.beforeApply(setPhoneDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setPhoneDescription(textId, hasError);
        }
        this.viewCommands.afterApply(setPhoneDescriptionCommand);
    }

    @Override // unnamed.FeatureView
    public final void showSaveSuccess() {
        // The only command built with an explicit tag and strategy, and they match what the other
        // commands set in their constructors.
        ShowSaveSuccessCommand showSaveSuccessCommand = new ShowSaveSuccessCommand("showSaveSuccess", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSaveSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.showSaveSuccess();
        }
        this.viewCommands.afterApply(showSaveSuccessCommand);
    }

    @Override // unnamed.FeatureView
    public final void showMessage(String error) {
        // A message passed to showMessage is recorded under "showSaveError", so a replay after
        // reattach still shows it once.
        ShowSaveErrorCommand showSaveErrorCommand = new ShowSaveErrorCommand(error);
        this.viewCommands.beforeApply(showSaveErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.showMessage(error);
        }
        this.viewCommands.afterApply(showSaveErrorCommand);
    }

    /**
     * Same flow, recorded as a SetContactFieldsCommand; both strings are kept as passed, null
     * included.
     */
    @Override // unnamed.FeatureView
    public final void setContactFields(String email, String phone) {
        SetContactFieldsCommand setContactFieldsCommand = new SetContactFieldsCommand(email, phone);
        this.viewCommands.beforeApply(setContactFieldsCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setContactFields(email, phone);
        }
        this.viewCommands.afterApply(setContactFieldsCommand);
    }
}
