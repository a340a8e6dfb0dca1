/*
 * A Moxy view state that records and relays each ProductTagsView call. Every override wraps its
 * arguments in a matching ViewCommand and passes it to viewCommands.beforeApply. It stops there if
 * no view is attached; otherwise it calls the same method on each attached view and then passes
 * the command to afterApply. Commands built with AddToEndSingleStrategy stay queued, so a view
 * that attaches later is brought up to date, and only the newest command of each class is kept.
 * Commands built with OneExecutionStateStrategy are dropped in afterApply, so they reach views
 * once; if no view is attached, they wait in the queue for the next one.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.feed.widget.marketscreen.TagWidget;

public final class MarketScreenViewState extends MvpViewState<ProductTagsView> implements ProductTagsView {

    /**
     * Holds one showSearchResult call's title, subtitle and content so apply can repeat it on a
     * view that attaches later.
     */
    public final class ShowContentCommand extends ViewCommand<ProductTagsView> {
        public final TextInfo content;
        public final String subtitle;
        public final String title;

        public ShowContentCommand(String str, String str2, TextInfo info) {
            // Under AddToEndSingleStrategy a newer ShowContentCommand replaces the queued one, so
            // a reattached view sees only the latest result.
            super("showContent", AddToEndSingleStrategy.class);
            this.title = str;
            this.subtitle = str2;
            this.content = info;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showSearchResult(this.title, this.subtitle, this.content);
        }
    }

    @Override
    public final void showSearchResult(String str, String str2, TextInfo textInfo) {
        ShowContentCommand showContentCommand = new ShowContentCommand(str, str2, textInfo);
        // Queuing comes first so the call is kept even when no view is attached yet.
        this.viewCommands.beforeApply(showContentCommand);
        // Returning here skips afterApply; with no view attached, the command just waits in the
        // queue.
        if (hasNotView()) {
            return;
        }
        // views holds the currently attached views, and each one is called in turn with the
        // original arguments.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showSearchResult(str, str2, textInfo);
        }
        // For this add-to-end-single command, afterApply leaves it queued for views that attach
        // later.
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Stores one addTag call's widget. Only the newest SetupStatusCommand is kept, so replay adds
     * just the last tag, not every tag.
     */
    public final class SetupStatusCommand extends ViewCommand<ProductTagsView> {
        public final TagWidget widget;

        public SetupStatusCommand(TagWidget tagWidget) {
            super("setupStatus", AddToEndSingleStrategy.class);
            this.widget = tagWidget;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.addTag(this.widget);
        }
    }

    /**
     * Each call delivers its widget to live views directly, even though the queue later keeps only
     * the latest one.
     */
    @Override
    public final void addTag(TagWidget tagWidget) {
        SetupStatusCommand setupStatusCommand = new SetupStatusCommand(tagWidget);
        this.viewCommands.beforeApply(setupStatusCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).addTag(tagWidget);
        }
        this.viewCommands.afterApply(setupStatusCommand);
    }

    /**
     * Captures showPrompt's dialog data and plate. OneExecutionStateStrategy means the prompt is
     * shown once and is not replayed after it has run.
     */
    public final class OpenRemoveDialogCommand extends ViewCommand<ProductTagsView> {
        public final String plate;
        public final RemoveDialogData vehicle;

        public OpenRemoveDialogCommand(RemoveDialogData removeDialogData, String str) {
            super("openRemoveDialog", OneExecutionStateStrategy.class);
            this.vehicle = removeDialogData;
            this.plate = str;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showPrompt(this.vehicle, this.plate);
        }
    }

    /**
     * Wraps showError's TaxInfo as a one-execution command, so it is delivered to a view once and
     * then removed.
     */
    public final class ShowQuizDialogCommand extends ViewCommand<ProductTagsView> {
        public final TaxInfo quiz;

        public ShowQuizDialogCommand(TaxInfo taxInfo) {
            super("showQuizDialog", OneExecutionStateStrategy.class);
            this.quiz = taxInfo;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showError(this.quiz);
        }
    }

    /**
     * Keeps the latest tag list handed to showTags so a reattached view is given the same list.
     */
    public final class SetupMarketingTagsCommand extends ViewCommand<ProductTagsView> {
        public final List<TagWidget> tags;

        public SetupMarketingTagsCommand(List list) {
            super("setupMarketingTags", AddToEndSingleStrategy.class);
            this.tags = list;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showTags(this.tags);
        }
    }

    /**
     * Every attached view receives the very same list instance that was passed in.
     */
    @Override
    public final void showTags(List<TagWidget> list) {
        SetupMarketingTagsCommand setupMarketingTagsCommand = new SetupMarketingTagsCommand(list);
        this.viewCommands.beforeApply(setupMarketingTagsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showTags(list);
        }
        this.viewCommands.afterApply(setupMarketingTagsCommand);
    }

    @Override
    public final void showPrompt(RemoveDialogData removeDialogData, String str) {
        OpenRemoveDialogCommand openRemoveDialogCommand = new OpenRemoveDialogCommand(removeDialogData, str);
        this.viewCommands.beforeApply(openRemoveDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showPrompt(removeDialogData, str);
        }
        this.viewCommands.afterApply(openRemoveDialogCommand);
    }

    @Override
    public final void showError(TaxInfo taxInfo) {
        ShowQuizDialogCommand showQuizDialogCommand = new ShowQuizDialogCommand(taxInfo);
        this.viewCommands.beforeApply(showQuizDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showError(taxInfo);
        }
        this.viewCommands.afterApply(showQuizDialogCommand);
    }

    /**
     * Carries the Boolean handed to setLoading, which the boxed type allows to be null; only the
     * latest value is retained.
     */
    public final class ShowFavoriteCommand extends ViewCommand<ProductTagsView> {
        public final Boolean favorite;

        public ShowFavoriteCommand(Boolean bool) {
            super("showFavorite", AddToEndSingleStrategy.class);
            this.favorite = bool;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.setLoading(this.favorite);
        }
    }

    /**
     * The Boolean is passed through unchanged, null included, both to live views and to the stored
     * command.
     */
    @Override
    public final void setLoading(Boolean bool) {
        ShowFavoriteCommand showFavoriteCommand = new ShowFavoriteCommand(bool);
        this.viewCommands.beforeApply(showFavoriteCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).setLoading(bool);
        }
        this.viewCommands.afterApply(showFavoriteCommand);
    }

    /**
     * Holds the option list for showItems; a later showItems call replaces this command in the
     * queue.
     */
    public final class SetupOptionsCommand extends ViewCommand<ProductTagsView> {
        public final List<OptionVo> options;

        public SetupOptionsCommand(List list) {
            super("setupOptions", AddToEndSingleStrategy.class);
            this.options = list;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showItems(this.options);
        }
    }

    @Override
    public final void showItems(List<OptionVo> list) {
        SetupOptionsCommand setupOptionsCommand = new SetupOptionsCommand(list);
        this.viewCommands.beforeApply(setupOptionsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showItems(list);
        }
        this.viewCommands.afterApply(setupOptionsCommand);
    }

    /**
     * Stores the text and enabled flag of one setTitle call; replay restores only the newest pair.
     */
    public final class SetupButtonCommand extends ViewCommand<ProductTagsView> {
        public final boolean enabled;
        public final String text;

        public SetupButtonCommand(String str, boolean z) {
            super("setupButton", AddToEndSingleStrategy.class);
            this.text = str;
            this.enabled = z;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.setTitle(this.text, this.enabled);
        }
    }

    /**
     * For example, setTitle("Pay", false) followed by setTitle("Pay", true) with no view attached
     * leaves one queued command, so the view later sees only enabled=true.
     */
    @Override
    public final void setTitle(String str, boolean z) {
        SetupButtonCommand setupButtonCommand = new SetupButtonCommand(str, z);
        this.viewCommands.beforeApply(setupButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).setTitle(str, z);
        }
        this.viewCommands.afterApply(setupButtonCommand);
    }

    /**
     * Wraps showDetails' result as a one-execution command, so a view that attaches afterwards
     * receives it once if it was never delivered.
     */
    public final class CloseCommand extends ViewCommand<ProductTagsView> {
        public final ExtraServiceDialogResult result;

        public CloseCommand(ExtraServiceDialogResult extraServiceDialogResult) {
            super("close", OneExecutionStateStrategy.class);
            this.result = extraServiceDialogResult;
        }

        @Override
        public final void apply(ProductTagsView productTagsView) {
            productTagsView.showDetails(this.result);
        }
    }

    /**
     * If two views are attached, both get showDetails before afterApply removes the command.
     */
    @Override
    public final void showDetails(ExtraServiceDialogResult extraServiceDialogResult) {
        CloseCommand closeCommand = new CloseCommand(extraServiceDialogResult);
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ProductTagsView) it.next()).showDetails(extraServiceDialogResult);
        }
        this.viewCommands.afterApply(closeCommand);
    }
}
