/*
 * Moxy view state for the welcome screen: it sits between the presenter and any attached
 * WelcomeView and records each call as a command. Every method follows the same order: build the
 * command, hand it to viewCommands.beforeApply so the strategy stores it, return if no view is
 * attached, otherwise call every attached view and then afterApply. Stored commands are replayed
 * to views that attach later, so a recreated screen gets back its adapter, page, text and color.
 */
package ru.syredex.android.registration.welcome;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class WelcomeViewState extends MvpViewState<WelcomeView> implements WelcomeView
{
    @Override
    public final void initAdapter(List<WelcomeActivity.Item> items)
    {
        InitAdapterCommand command = new InitAdapterCommand(items);
        // This must come before the view check: when no view is attached, the stored command is
        // the only record of the call, and it is applied once a view attaches.
        viewCommands.beforeApply(command);
        
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.initAdapter(items);
        }
        
        // Runs only when at least one view received the call; the early return skips it and leaves
        // the command to the strategy's replay.
        viewCommands.afterApply(command);
    }
    
    @Override
    public final void smoothScrollToPosition(int position)
    {
        SmoothScrollCommand command = new SmoothScrollCommand(position);
        viewCommands.beforeApply(command);
        
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.smoothScrollToPosition(position);
        }
        
        viewCommands.afterApply(command);
    }
    
    @Override
    public final void selectFirstPage()
    {
        // Unlike the other commands, this one takes its tag and strategy from the caller; the
        // values passed here follow the same pattern as the rest: the method name and
        // AddToEndSingleStrategy.
        SelectFirstPageCommand command = new SelectFirstPageCommand("selectFirstPage", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.selectFirstPage();
        }
        
        viewCommands.afterApply(command);
    }
    
    @Override
    public final void updateText(int position, int pageCount, int padding, boolean next)
    {
        UpdateTextCommand command = new UpdateTextCommand(position, pageCount, padding, next);
        viewCommands.beforeApply(command);
        
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.updateText(position, pageCount, padding, next);
        }
        
        viewCommands.afterApply(command);
    }
    
    @Override
    public final void updateBackgroundColor(int color)
    {
        UpdateBackgroundColorCommand command = new UpdateBackgroundColorCommand(color);
        viewCommands.beforeApply(command);
        
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.updateBackgroundColor(color);
        }
        
        viewCommands.afterApply(command);
    }
    
    /**
     * Holds the list passed to initAdapter so that a view attaching later can rebuild its adapter.
     */
    public final class InitAdapterCommand extends ViewCommand<WelcomeView>
    {
        public final List<WelcomeActivity.Item> items;
        
        public InitAdapterCommand(List items)
        {
            // The tag is the method name; AddToEndSingleStrategy keeps one stored command of this
            // kind, so a new initAdapter call replaces the previous list.
            super("initAdapter", AddToEndSingleStrategy.class);
            this.items = items;
        }
        
        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.initAdapter(items);
        }
    }
    
    /**
     * Stores the target page, so a view attaching later scrolls to the last requested position.
     */
    public final class SmoothScrollCommand extends ViewCommand<WelcomeView>
    {
        public final int position;
        
        public SmoothScrollCommand(int position)
        {
            super("smoothScrollToPosition", AddToEndSingleStrategy.class);
            this.position = position;
        }
        
        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.smoothScrollToPosition(position);
        }
    }
    
    public final class SelectFirstPageCommand extends ViewCommand<WelcomeView>
    {
        public SelectFirstPageCommand(String tag, Class strategy)
        {
            super(tag, strategy);
        }
        
        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.selectFirstPage();
        }
    }
    
    /**
     * Captures all four updateText arguments so that a replayed call reproduces the last text
     * state, including the next flag.
     */
    public final class UpdateTextCommand extends ViewCommand<WelcomeView>
    {
        public final int position;
        public final int pageCount;
        public final int padding;
        public final boolean next;
        
        public UpdateTextCommand(int position, int pageCount, int padding, boolean next)
        {
            super("updateText", AddToEndSingleStrategy.class);
            this.position = position;
            this.pageCount = pageCount;
            this.padding = padding;
            this.next = next;
        }
        
        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.updateText(position, pageCount, padding, next);
        }
    }
    
    /**
     * Stores the color int so the background can be restored when a view reattaches.
     */
    public final class UpdateBackgroundColorCommand extends ViewCommand<WelcomeView>
    {
        public final int color;
        
        public UpdateBackgroundColorCommand(int color)
        {
            super("updateBackgroundColor", AddToEndSingleStrategy.class);
            this.color = color;
        }
        
        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.updateBackgroundColor(color);
        }
    }

    @Override
    public final void openRegistration()
    {
        OpenRegistrationCommand command = new OpenRegistrationCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued under OneExecutionStateStrategy, so
        // registration opens on the next view that attaches.
        if(hasNotView()) return;
        for(WelcomeView view : views)
        {
            view.openRegistration();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Reaches a view once: a view attached later does not open the registration again.
     */
    public final class OpenRegistrationCommand extends ViewCommand<WelcomeView>
    {
        public OpenRegistrationCommand()
        {
            super("openRegistration", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(WelcomeView mvpView)
        {
            mvpView.openRegistration();
        }
    }
}
