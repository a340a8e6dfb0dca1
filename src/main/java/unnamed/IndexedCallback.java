/*
 * Receives an item to bind and, separately, the index it occupies.
 */
package unnamed;

public interface IndexedCallback
{
    void bind(final BindingModels.Item item);
    
    void setIndex(final int index);
}
