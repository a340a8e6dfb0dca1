package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state. Every call is recorded as a command so views attached later still receive it.
 * Each command's apply must call the same view method as its wrapper, or replay would differ from
 * direct delivery.
 */
public final class ContactFormViewState extends MvpViewState<FeatureView> implements FeatureView {

    public final class SetContactFieldsCommand extends ViewCommand {
        public final String firstValue;
        public final String secondValue;

        public SetContactFieldsCommand(String str, String str2) {
            // OneExecutionStateStrategy delivers each command once. It stays queued while no view
            // is attached and is dropped after it reaches a view.
            super("setContactFields", OneExecutionStateStrategy.class);
            this.firstValue = str;
            this.secondValue = str2;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).showTitledMessage(this.firstValue, this.secondValue);
        }
    }

    /**
     * Replays setItemChecked. The tag string only identifies the command.
     */
    public final class SetEmailDescriptionCommand extends ViewCommand {
        public final int textId;
        public final boolean visible;

        public SetEmailDescriptionCommand(int i, boolean z) {
            super("setEmailDescription", OneExecutionStateStrategy.class);
            this.textId = i;
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setItemChecked(this.textId, this.visible);
        }
    }

    /**
     * Replays setItemState with textId and visible.
     */
    public final class SetPhoneDescriptionCommand extends ViewCommand {
        public final int textId;
        public final boolean visible;

        public SetPhoneDescriptionCommand(int i, boolean z) {
            super("setPhoneDescription", OneExecutionStateStrategy.class);
            this.textId = i;
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setItemState(this.textId, this.visible);
        }
    }

    public final class SetSaveButtonEnableStateCommand extends ViewCommand {
        public final boolean enabled;

        public SetSaveButtonEnableStateCommand(boolean z) {
            super("setSaveButtonEnableState", OneExecutionStateStrategy.class);
            this.enabled = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).setEnabled(this.enabled);
        }
    }

    public final class ShowSaveErrorCommand extends ViewCommand {
        public final String error;

        public ShowSaveErrorCommand(String str) {
            super("showSaveError", OneExecutionStateStrategy.class);
            this.error = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).showMessage(this.error);
        }
    }

    /**
     * Unlike the others, this command takes its tag and strategy from the caller. showLoading
     * supplies "showSaveSuccess".
     */
    public final class ShowSaveSuccessCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((FeatureView) view).showLoading();
        }

        public ShowSaveSuccessCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    @Override // unnamed.FeatureView
    public final void setEnabled(boolean z) {
        SetSaveButtonEnableStateCommand setSaveButtonEnableStateCommand = new SetSaveButtonEnableStateCommand(z);
        // beforeApply records the command first so it survives when no view is attached.
        this.viewCommands.beforeApply(setSaveButtonEnableStateCommand);
        // With no view, the command stays queued and is delivered on attach. afterApply runs only
        // after every attached view got the call.
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setEnabled(z);
        }
        this.viewCommands.afterApply(setSaveButtonEnableStateCommand);
    }

    @Override // unnamed.FeatureView
    public final void setItemChecked(int i, boolean z) {
        SetEmailDescriptionCommand setEmailDescriptionCommand = new SetEmailDescriptionCommand(i, z);
        this.viewCommands.beforeApply(setEmailDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setItemChecked(i, z);
        }
        this.viewCommands.afterApply(setEmailDescriptionCommand);
    }

    @Override // unnamed.FeatureView
    public final void setItemState(int i, boolean z) {
        SetPhoneDescriptionCommand setPhoneDescriptionCommand = new SetPhoneDescriptionCommand(i, z);
        this.viewCommands.beforeApply(setPhoneDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.setItemState(i, z);
        }
        this.viewCommands.afterApply(setPhoneDescriptionCommand);
    }

    @Override // unnamed.FeatureView
    public final void showLoading() {
        ShowSaveSuccessCommand showSaveSuccessCommand = new ShowSaveSuccessCommand("showSaveSuccess", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSaveSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.showLoading();
        }
        this.viewCommands.afterApply(showSaveSuccessCommand);
    }

    @Override // unnamed.FeatureView
    public final void showMessage(String str) {
        ShowSaveErrorCommand showSaveErrorCommand = new ShowSaveErrorCommand(str);
        this.viewCommands.beforeApply(showSaveErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.showMessage(str);
        }
        this.viewCommands.afterApply(showSaveErrorCommand);
    }

    @Override // unnamed.FeatureView
    public final void showTitledMessage(String str, String str2) {
        SetContactFieldsCommand setContactFieldsCommand = new SetContactFieldsCommand(str, str2);
        this.viewCommands.beforeApply(setContactFieldsCommand);
        if (hasNotView()) {
            return;
        }
        for (FeatureView featureView : this.views) {
            featureView.showTitledMessage(str, str2);
        }
        this.viewCommands.afterApply(setContactFieldsCommand);
    }
}
