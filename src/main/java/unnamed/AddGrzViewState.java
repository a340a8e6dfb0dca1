/*
 * Wraps each AddGrzView call in a command object, files it in viewCommands under its strategy,
 * then forwards the call to every attached view. MvpViewState replays the commands still queued to
 * any view that attaches later, so a new view rebuilds the form from them. Calls that set form
 * state use AddToEndSingleStrategy, keyed by method name, so only the newest call per method
 * survives. refreshInput, clearNumber and hideKeyboard use OneExecutionStateStrategy and leave the
 * queue once applied. Every method follows the same four steps, so a new view method needs a
 * command class and a method of that shape.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AddGrzView (what moxy-compiler generates as AddGrzView$$State): the form's
 * state is replayed to a view attached later, one-off effects run once.
 */
public final class AddGrzViewState extends MvpViewState<AddGrzView> implements AddGrzView {

    @Override
    public final void setToolbarTitle(String toolbarTitle, boolean isVisible) {
        // A fresh command per call freezes the arguments, so they can be replayed later.
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(toolbarTitle, isVisible);
        // beforeApply lets the strategy drop an earlier setToolbarTitle command and append this
        // one; it runs even when no view is attached.
        this.viewCommands.beforeApply(setToolbarTitleCommand);
        // With no view attached the command just waits in the queue, and views get it when they
        // attach, so the call is not lost.
        if (hasNotView()) {
            return;
        }

        // Attached views are called directly here rather than through the command's apply.
        for (AddGrzView view : this.views) {
            view.setToolbarTitle(toolbarTitle, isVisible);
        }

        // afterApply runs only once the views have been reached; for this strategy it leaves the
        // command queued, so later views still get the title.
        this.viewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * A later call with false replaces a queued true, so a view attached afterwards sees only the
     * final value.
     */
    @Override
    public final void setProgressVisible(boolean isVisible) {
        SetProgressVisibleCommand setProgressVisibleCommand = new SetProgressVisibleCommand(isVisible);
        this.viewCommands.beforeApply(setProgressVisibleCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.setProgressVisible(isVisible);
        }

        this.viewCommands.afterApply(setProgressVisibleCommand);
    }

    /**
     * Hint and progress have separate tags, so each keeps its own latest value in the queue.
     */
    @Override
    public final void setHintVisible(boolean isVisible) {
        SetHintVisibleCommand setHintVisibleCommand = new SetHintVisibleCommand(isVisible);
        this.viewCommands.beforeApply(setHintVisibleCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.setHintVisible(isVisible);
        }

        this.viewCommands.afterApply(setHintVisibleCommand);
    }

    /**
     * The color is queued as a resource id and resolved by whichever view receives it.
     */
    @Override
    public final void setTextColor(int textColorRes) {
        SetTextColorCommand setTextColorCommand = new SetTextColorCommand(textColorRes);
        this.viewCommands.beforeApply(setTextColorCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.setTextColor(textColorRes);
        }

        this.viewCommands.afterApply(setTextColorCommand);
    }

    /**
     * keyboardType stays queued until the next setKeyboardType replaces it.
     */
    @Override
    public final void setKeyboardType(UserAgentMode keyboardType) {
        SetKeyboardTypeCommand setKeyboardTypeCommand = new SetKeyboardTypeCommand(keyboardType);
        this.viewCommands.beforeApply(setKeyboardTypeCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.setKeyboardType(keyboardType);
        }

        this.viewCommands.afterApply(setKeyboardTypeCommand);
    }

    /**
     * If no view is attached, the focus request waits in the queue and runs once on the first view
     * that attaches.
     */
    @Override
    public final void refreshInput() {
        RefreshInputCommand refreshInputCommand = new RefreshInputCommand();
        this.viewCommands.beforeApply(refreshInputCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.refreshInput();
        }

        // For this strategy afterApply removes the command, so a view attached later does not get
        // the focus request again.
        this.viewCommands.afterApply(refreshInputCommand);
    }

    /**
     * The command stores the caller's list itself, and replay hands that same list object to a
     * later view.
     */
    @Override
    public final void showNumberMasks(List<String> numberMasks) {
        ShowNumberMasksCommand showNumberMasksCommand = new ShowNumberMasksCommand(numberMasks);
        this.viewCommands.beforeApply(showNumberMasksCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showNumberMasks(numberMasks);
        }

        this.viewCommands.afterApply(showNumberMasksCommand);
    }

    /**
     * All buttons share one tag: showing the masks for button 2 after button 1 leaves only the
     * button-2 command queued.
     */
    @Override
    public final void showMasksForButton(int buttonId, List<String> masks) {
        ShowMasksForButtonCommand showMasksForButtonCommand = new ShowMasksForButtonCommand(buttonId, masks);
        this.viewCommands.beforeApply(showMasksForButtonCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showMasksForButton(buttonId, masks);
        }

        this.viewCommands.afterApply(showMasksForButtonCommand);
    }

    /**
     * grz may be null; a null is queued and replayed like any other value and replaces an earlier
     * plate.
     */
    @Override
    public final void setGrz(String grz) {
        SetGrzCommand setGrzCommand = new SetGrzCommand(grz);
        this.viewCommands.beforeApply(setGrzCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.setGrz(grz);
        }

        this.viewCommands.afterApply(setGrzCommand);
    }

    /**
     * A one-off like refreshInput, so the flash is not repeated for views that attach after it
     * ran.
     */
    @Override
    public final void clearNumber() {
        ClearNumberCommand clearNumberCommand = new ClearNumberCommand();
        this.viewCommands.beforeApply(clearNumberCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.clearNumber();
        }

        this.viewCommands.afterApply(clearNumberCommand);
    }

    /**
     * Kotlin's List<Any> appears here as List<? extends Object>, and the command keeps that same
     * type.
     */
    @Override
    public final void showItems(List<? extends Object> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showItems(items);
        }

        this.viewCommands.afterApply(showItemsCommand);
    }

    /**
     * The newest banner map replaces the previous one in the queue.
     */
    @Override
    public final void showBanner(Map<String, TextInfo> infoTextMap) {
        ShowBannerCommand showBannerCommand = new ShowBannerCommand(infoTextMap);
        this.viewCommands.beforeApply(showBannerCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showBanner(infoTextMap);
        }

        this.viewCommands.afterApply(showBannerCommand);
    }

    @Override
    public final void showInfo(ErrorMessages.ErrorInfo descriptionData) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(descriptionData);
        this.viewCommands.beforeApply(showInfoCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showInfo(descriptionData);
        }

        this.viewCommands.afterApply(showInfoCommand);
    }

    /**
     * Show and hide have different tags, so both can stay queued and their order decides the
     * outcome. Example: show, hide, show leaves hide then show, because the first show is removed,
     * and a late view ends with the section shown.
     */
    @Override
    public final void showRegionSection() {
        ShowRegionSectionCommand showRegionSectionCommand = new ShowRegionSectionCommand();
        this.viewCommands.beforeApply(showRegionSectionCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.showRegionSection();
        }

        this.viewCommands.afterApply(showRegionSectionCommand);
    }

    @Override
    public final void hideRegionSection() {
        HideRegionSectionCommand hideRegionSectionCommand = new HideRegionSectionCommand();
        this.viewCommands.beforeApply(hideRegionSectionCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.hideRegionSection();
        }

        this.viewCommands.afterApply(hideRegionSectionCommand);
    }

    /**
     * A one-off, so a view attached after it ran is not asked to hide its keyboard.
     */
    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }

        for (AddGrzView view : this.views) {
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Its tag, the method name, is what AddToEndSingleStrategy matches to drop older copies; both
     * arguments are fixed at call time.
     */
    public final class SetToolbarTitleCommand extends ViewCommand<AddGrzView> {
        public final String toolbarTitle;
        public final boolean isVisible;

        public SetToolbarTitleCommand(String toolbarTitle, boolean isVisible) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.toolbarTitle = toolbarTitle;
            this.isVisible = isVisible;
        }

        /**
         * Replay calls apply on a view that attaches after the call, using the values stored from
         * that call.
         */
        @Override
        public final void apply(AddGrzView view) {
            view.setToolbarTitle(this.toolbarTitle, this.isVisible);
        }
    }

    /**
     * Tag setProgressVisible; only the newest instance stays queued.
     */
    public final class SetProgressVisibleCommand extends ViewCommand<AddGrzView> {
        public final boolean isVisible;

        public SetProgressVisibleCommand(boolean isVisible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.setProgressVisible(this.isVisible);
        }
    }

    public final class SetHintVisibleCommand extends ViewCommand<AddGrzView> {
        public final boolean isVisible;

        public SetHintVisibleCommand(boolean isVisible) {
            super("setHintVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.setHintVisible(this.isVisible);
        }
    }

    public final class SetTextColorCommand extends ViewCommand<AddGrzView> {
        public final int textColorRes;

        public SetTextColorCommand(int textColorRes) {
            super("setTextColor", AddToEndSingleStrategy.class);
            this.textColorRes = textColorRes;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.setTextColor(this.textColorRes);
        }
    }

    public final class SetKeyboardTypeCommand extends ViewCommand<AddGrzView> {
        public final UserAgentMode keyboardType;

        public SetKeyboardTypeCommand(UserAgentMode keyboardType) {
            super("setKeyboardType", AddToEndSingleStrategy.class);
            this.keyboardType = keyboardType;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.setKeyboardType(this.keyboardType);
        }
    }

    /**
     * Has no fields, because a focus request carries no data and replaying it needs only the tag
     * and strategy.
     */
    public final class RefreshInputCommand extends ViewCommand<AddGrzView> {
        public RefreshInputCommand() {
            // OneExecutionStateStrategy removes this command after it has been applied once.
            super("refreshInput", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddGrzView view) {
            view.refreshInput();
        }
    }

    public final class ShowNumberMasksCommand extends ViewCommand<AddGrzView> {
        public final List<String> numberMasks;

        public ShowNumberMasksCommand(List<String> numberMasks) {
            super("showNumberMasks", AddToEndSingleStrategy.class);
            this.numberMasks = numberMasks;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showNumberMasks(this.numberMasks);
        }
    }

    /**
     * Holds the tab's id and its masks together, so replay restores both at once.
     */
    public final class ShowMasksForButtonCommand extends ViewCommand<AddGrzView> {
        public final int buttonId;
        public final List<String> masks;

        public ShowMasksForButtonCommand(int buttonId, List<String> masks) {
            super("showMasksForButton", AddToEndSingleStrategy.class);
            this.buttonId = buttonId;
            this.masks = masks;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showMasksForButton(this.buttonId, this.masks);
        }
    }

    /**
     * grz is nullable, and apply passes a null through unchanged.
     */
    public final class SetGrzCommand extends ViewCommand<AddGrzView> {
        public final String grz;

        public SetGrzCommand(String grz) {
            super("setGrz", AddToEndSingleStrategy.class);
            this.grz = grz;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.setGrz(this.grz);
        }
    }

    public final class ClearNumberCommand extends ViewCommand<AddGrzView> {
        public ClearNumberCommand() {
            // Removed after one apply, like the other one-off commands.
            super("clearNumber", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddGrzView view) {
            view.clearNumber();
        }
    }

    /**
     * Holds the caller's list, and replay hands that same object to the new view.
     */
    public final class ShowItemsCommand extends ViewCommand<AddGrzView> {
        public final List<? extends Object> items;

        public ShowItemsCommand(List<? extends Object> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showItems(this.items);
        }
    }

    /**
     * Keeps the map passed by the latest showBanner call.
     */
    public final class ShowBannerCommand extends ViewCommand<AddGrzView> {
        public final Map<String, TextInfo> infoTextMap;

        public ShowBannerCommand(Map<String, TextInfo> infoTextMap) {
            super("showBanner", AddToEndSingleStrategy.class);
            this.infoTextMap = infoTextMap;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showBanner(this.infoTextMap);
        }
    }

    /**
     * Keeps the info passed by the latest showInfo call.
     */
    public final class ShowInfoCommand extends ViewCommand<AddGrzView> {
        public final ErrorMessages.ErrorInfo descriptionData;

        public ShowInfoCommand(ErrorMessages.ErrorInfo descriptionData) {
            super("showInfo", AddToEndSingleStrategy.class);
            this.descriptionData = descriptionData;
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showInfo(this.descriptionData);
        }
    }

    /**
     * Its tag differs from hideRegionSection's, so neither replaces the other; only queue order
     * settles which one wins.
     */
    public final class ShowRegionSectionCommand extends ViewCommand<AddGrzView> {
        public ShowRegionSectionCommand() {
            super("showRegionSection", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(AddGrzView view) {
            view.showRegionSection();
        }
    }

    /**
     * Queued alongside any show command and applied in call order on replay.
     */
    public final class HideRegionSectionCommand extends ViewCommand<AddGrzView> {
        public HideRegionSectionCommand() {
            super("hideRegionSection", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(AddGrzView view) {
            view.hideRegionSection();
        }
    }

    /**
     * A one-off, removed from the queue after running once.
     */
    public final class HideKeyboardCommand extends ViewCommand<AddGrzView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddGrzView view) {
            view.hideKeyboard();
        }
    }
}
