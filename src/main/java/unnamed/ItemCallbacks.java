/*
 * Callbacks for dismissal, for a change to the item at an index, and for selecting a
 * SurfaceProvider.
 */
package unnamed;

public interface ItemCallbacks {

    void onDismiss();

    void onItemChanged(int i, SurfaceProvider slider, ItemChange itemChange);

    void onItemSelected(SurfaceProvider slider);

}
