package unnamed;

public final class PanelHolderToggler implements PanelEventSource.Listener {
    public final PanelHolder holder;

    public PanelHolderToggler(PanelHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onEvent(PanelEventSource source, PanelEventSource.Event event) {
        PanelHolder holder = this.holder;
        // With no panel attached the event is ignored. Otherwise the panel is re-rendered, then
        // refreshed.
        if (holder.getPanel() == null) {
            return;
        }
        holder.render((PanelState) holder.state, holder.options);
        holder.refresh();
    }
}
