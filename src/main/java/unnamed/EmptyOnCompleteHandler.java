/*
 * Selectable render node whose bindItem does nothing, so binding leaves the item unchanged.
 */
package unnamed;

public final class EmptyOnCompleteHandler extends RenderState.Node implements SelectableItem {
    @Override
    public final void bindItem(ItemBinding binding) {
    }
}
