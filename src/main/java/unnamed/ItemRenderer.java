/*
 * A Renderer specialised to RenderContext, leaving only the item type T open.
 */
package unnamed;

public interface ItemRenderer<T> extends Renderer<T, RenderContext> {
}
