/*
 * Mutable holder for a chosen from and to value, their option lists and an enabled flag.
 */
package unnamed;

public final class SelectionState {
    public GraphicsContext from;
    public GraphicsContext to;
    public OptionList<GraphicsContext> fromOptions;
    public OptionList<GraphicsContext> toOptions;
    public boolean enabled;
}
