/*
 * Moxy view state for the fullscreen stories screen. Each FullscreenStoriesView method builds a
 * ViewCommand that carries its arguments and hands it to viewCommands.beforeApply. If any view is
 * attached, it then calls the same method on every view and finishes with afterApply. The strategy
 * chosen per command decides replay: AddToEndSingleStrategy keeps the newest command of that kind
 * for views that attach later. OneExecutionStateStrategy holds showContent, showError and
 * showLoading only until a view has run them. SkipStrategy lets pause, skip and reverse reach
 * current views only.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.syredex.android.common.entities.FullscreenStory;

/**
 * Records every FullscreenStoriesView call as a command so a view that attaches later gets the state
 * replayed. A call made with no view attached is only stored.
 */
public final class StoriesViewState extends MvpViewState<FullscreenStoriesView> implements FullscreenStoriesView {

    /**
     * Replayed command for destroyStories; under AddToEndSingleStrategy a view attaching after the
     * call still receives it and tears down its stories on attach.
     */
    public final class DestroyStoriesCommand extends ViewCommand<FullscreenStoriesView> {
        public DestroyStoriesCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.destroyStories();
        }
    }

    @Override
    public void destroyStories() {
        DestroyStoriesCommand destroyStoriesCommand = new DestroyStoriesCommand("destroyStories", AddToEndSingleStrategy.class);
        // The command goes to the queue before the view check, so with no view attached the call
        // is still kept for replay instead of being lost.
        this.viewCommands.beforeApply(destroyStoriesCommand);
        if (hasNotView()) {
            return;
        }
        // views is iterated directly, so each attached view gets destroyStories in turn; an
        // exception from one view stops the rest and skips afterApply.
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().destroyStories();
        }
        // afterApply runs only when views existed and were called, which gives the strategy its
        // point to drop one-shot commands.
        this.viewCommands.afterApply(destroyStoriesCommand);
    }

    /**
     * Carries the duration list for setStoriesDuration under the tag setStoriesDuration; the list
     * is stored as passed, so later changes made to it by the caller are seen on replay.
     */
    public final class MarkStoriesViewedCommand extends ViewCommand<FullscreenStoriesView> {
        public final List<Long> durations;

        public MarkStoriesViewedCommand(List<Long> durations) {
            super("setStoriesDuration", AddToEndSingleStrategy.class);
            this.durations = durations;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.setStoriesDuration(this.durations);
        }
    }

    @Override
    public void setStoriesDuration(List<Long> durations) {
        MarkStoriesViewedCommand markStoriesViewedCommand = new MarkStoriesViewedCommand(durations);
        this.viewCommands.beforeApply(markStoriesViewedCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setStoriesDuration(durations);
        }
        this.viewCommands.afterApply(markStoriesViewedCommand);
    }

    /**
     * Replayed command for resumeStory; it is kept with AddToEndSingleStrategy, so a view
     * attaching later resumes playback, unlike the pause, skip and reverse gestures, which are not
     * kept.
     */
    public final class ResumeStoryCommand extends ViewCommand<FullscreenStoriesView> {
        public ResumeStoryCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.resumeStory();
        }
    }

    @Override
    public void resumeStory() {
        // A fresh command is created on each call; AddToEndSingleStrategy keeps only the newest
        // one for replay.
        ResumeStoryCommand resumeStoryCommand = new ResumeStoryCommand("resumeStory", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(resumeStoryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().resumeStory();
        }
        this.viewCommands.afterApply(resumeStoryCommand);
    }

    /**
     * Holds a background resource id and an optional tint; tint is a boxed Integer and may be
     * null, and both are forwarded unchanged to setBackground.
     */
    public final class SetBackgroundCommand extends ViewCommand<FullscreenStoriesView> {
        public final int backgroundRes;
        public final Integer tint;

        public SetBackgroundCommand(int backgroundRes, Integer tint) {
            super("setBackground", AddToEndSingleStrategy.class);
            this.backgroundRes = backgroundRes;
            this.tint = tint;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.setBackground(this.backgroundRes, this.tint);
        }
    }

    /**
     * Both arguments go to every view in one call, so the background and its tint stay paired.
     */
    @Override
    public void setBackground(int backgroundRes, Integer tint) {
        SetBackgroundCommand setBackgroundCommand = new SetBackgroundCommand(backgroundRes, tint);
        this.viewCommands.beforeApply(setBackgroundCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setBackground(backgroundRes, tint);
        }
        this.viewCommands.afterApply(setBackgroundCommand);
    }

    /**
     * Stores the story count as given; nothing here checks its range, so zero or a negative value
     * reaches the view as is.
     */
    public final class SetStoriesCountCommand extends ViewCommand<FullscreenStoriesView> {
        public final int count;

        public SetStoriesCountCommand(int count) {
            super("setStoriesCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.setStoriesCount(this.count);
        }
    }

    @Override
    public void setStoriesCount(int count) {
        SetStoriesCountCommand setStoriesCountCommand = new SetStoriesCountCommand(count);
        this.viewCommands.beforeApply(setStoriesCountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setStoriesCount(count);
        }
        this.viewCommands.afterApply(setStoriesCountCommand);
    }

    /**
     * Takes its tag and strategy from the caller; showContent passes OneExecutionStateStrategy, so
     * the command waits in the queue while no view is attached and is dropped once a view has run
     * it.
     */
    public final class ShowContentCommand extends ViewCommand<FullscreenStoriesView> {
        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.showContent();
        }
    }

    @Override
    public void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Carries the error details as a Bundle reference; with OneExecutionStateStrategy the error is
     * shown to the views present when it runs and not again after they reattach.
     */
    public final class ShowErrorCommand extends ViewCommand<FullscreenStoriesView> {
        public final Bundle errorData;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorData = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.showError(this.errorData);
        }
    }

    @Override
    public void showError(Bundle bundle) {
        // A null bundle is stored and forwarded without a check.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Loading follows the same one-shot rule as content and errors: it is queued while no view
     * exists and removed after it has been applied.
     */
    public final class ShowLoadingCommand extends ViewCommand<FullscreenStoriesView> {
        public ShowLoadingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.showLoading();
        }
    }

    @Override
    public void showLoading() {
        // With no view attached this returns right after beforeApply, which leaves the loading
        // command queued for the next view to run once.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Start request with a starting index; the index is stored and passed unchanged, with no
     * bounds check against the story count here.
     */
    public final class StartStoriesAtCommand extends ViewCommand<FullscreenStoriesView> {
        public final int index;

        public StartStoriesAtCommand(int index) {
            // Shares the tag startStories with the no-argument StartStoriesCommand, though the two
            // are separate command classes.
            super("startStories", AddToEndSingleStrategy.class);
            this.index = index;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.startStories(this.index);
        }
    }

    @Override
    public void startStories(int index) {
        StartStoriesAtCommand startStoriesAtCommand = new StartStoriesAtCommand(index);
        this.viewCommands.beforeApply(startStoriesAtCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().startStories(index);
        }
        this.viewCommands.afterApply(startStoriesAtCommand);
    }

    /**
     * No-argument start request; its tag and AddToEndSingleStrategy come from the caller, not from
     * its own constructor.
     */
    public final class StartStoriesCommand extends ViewCommand<FullscreenStoriesView> {
        public StartStoriesCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.startStories();
        }
    }

    @Override
    public void startStories() {
        // Unlike the indexed start, this command gets its tag and strategy here rather than in its
        // constructor.
        StartStoriesCommand startStoriesCommand = new StartStoriesCommand("startStories", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(startStoriesCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().startStories();
        }
        this.viewCommands.afterApply(startStoriesCommand);
    }

    /**
     * Carries the background image URL as a String; null or empty values are stored and forwarded
     * without checks.
     */
    public final class SetBackgroundImageCommand extends ViewCommand<FullscreenStoriesView> {
        public final String imageUrl;

        public SetBackgroundImageCommand(String url) {
            super("setBackgroundImage", AddToEndSingleStrategy.class);
            this.imageUrl = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.setBackgroundImage(this.imageUrl);
        }
    }

    @Override
    public void setBackgroundImage(String url) {
        // The URL goes to the views as given; this class does not load or check it.
        SetBackgroundImageCommand setBackgroundImageCommand = new SetBackgroundImageCommand(url);
        this.viewCommands.beforeApply(setBackgroundImageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setBackgroundImage(url);
        }
        this.viewCommands.afterApply(setBackgroundImageCommand);
    }

    /**
     * Holds two boxed colors, each of which may be null, passed in the same order to
     * setProgressColor on apply.
     */
    public final class SetProgressColorCommand extends ViewCommand<FullscreenStoriesView> {
        public final Integer primaryColor;
        public final Integer secondaryColor;

        public SetProgressColorCommand(Integer primaryColor, Integer secondaryColor) {
            super("setProgressColor", AddToEndSingleStrategy.class);
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.setProgressColor(this.primaryColor, this.secondaryColor);
        }
    }

    @Override
    public void setProgressColor(Integer primaryColor, Integer secondaryColor) {
        // Both colors go into one command, so a later call replaces the pair together rather than
        // one color at a time.
        SetProgressColorCommand setProgressColorCommand = new SetProgressColorCommand(primaryColor, secondaryColor);
        this.viewCommands.beforeApply(setProgressColorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setProgressColor(primaryColor, secondaryColor);
        }
        this.viewCommands.afterApply(setProgressColorCommand);
    }

    /**
     * Holds the story list by reference; replay to a later view passes that same list object,
     * including any changes made to it since.
     */
    public final class ShowStoriesCommand extends ViewCommand<FullscreenStoriesView> {
        public final List<FullscreenStory> stories;

        public ShowStoriesCommand(List<FullscreenStory> stories) {
            super("showStories", AddToEndSingleStrategy.class);
            this.stories = stories;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.showStories(this.stories);
        }
    }

    @Override
    public void showStories(List<FullscreenStory> stories) {
        ShowStoriesCommand showStoriesCommand = new ShowStoriesCommand(stories);
        this.viewCommands.beforeApply(showStoriesCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showStories(stories);
        }
        this.viewCommands.afterApply(showStoriesCommand);
    }

    /**
     * The constructor fixes the tag and SkipStrategy itself, unlike the commands whose caller
     * supplies them.
     */
    public final class PauseStoryCommand extends ViewCommand<FullscreenStoriesView> {
        public PauseStoryCommand() {
            super("pauseStory", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.pauseStory();
        }
    }

    @Override
    public void pauseStory() {
        // A gesture on the current story: SkipStrategy runs it on the attached views only and
        // keeps nothing for a later view.
        PauseStoryCommand pauseStoryCommand = new PauseStoryCommand();
        // Called even though SkipStrategy stores nothing, so the queue handling stays the same for
        // every command.
        this.viewCommands.beforeApply(pauseStoryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().pauseStory();
        }
        this.viewCommands.afterApply(pauseStoryCommand);
    }

    /**
     * Same shape as PauseStoryCommand: the tag and SkipStrategy are fixed in the constructor, and
     * apply calls skipStory.
     */
    public final class SkipStoryCommand extends ViewCommand<FullscreenStoriesView> {
        public SkipStoryCommand() {
            super("skipStory", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.skipStory();
        }
    }

    @Override
    public void skipStory() {
        // A gesture on the current story: SkipStrategy runs it on the attached views only and
        // keeps nothing for a later view.
        SkipStoryCommand skipStoryCommand = new SkipStoryCommand();
        this.viewCommands.beforeApply(skipStoryCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().skipStory();
        }
        this.viewCommands.afterApply(skipStoryCommand);
    }

    /**
     * Same shape as the other gesture commands, with tag reverseStory and SkipStrategy set in the
     * constructor.
     */
    public final class ReverseStoryCommand extends ViewCommand<FullscreenStoriesView> {
        public ReverseStoryCommand() {
            super("reverseStory", SkipStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(FullscreenStoriesView storiesView) {
            storiesView.reverseStory();
        }
    }

    @Override
    public void reverseStory() {
        // A gesture on the current story: SkipStrategy runs it on the attached views only and
        // keeps nothing for a later view.
        ReverseStoryCommand reverseStoryCommand = new ReverseStoryCommand();
        this.viewCommands.beforeApply(reverseStoryCommand);
        if (hasNotView()) {
            return;
        }
        // Each attached view gets reverseStory once per call, in the iteration order of the views
        // collection.
        Iterator<FullscreenStoriesView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().reverseStory();
        }
        this.viewCommands.afterApply(reverseStoryCommand);
    }
}
