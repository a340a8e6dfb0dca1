/*
 * Supplies equals, hashCode and toString for multimaps by delegating to a map view, and lazily
 * creates and caches the entry-set and map views. Both views are built on the backing map of the
 * MapBackedMultimap subclass, so the casts require every concrete subclass to be one.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class PackedMultimapBase implements MultimapView {

    public transient MultimapEntrySet entrySetView;

    public transient MultimapMapView mapView;

    public PackedMultimapBase() {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MultimapView)) {
            return false;
        }
        MultimapView other = (MultimapView) object;
        // Equality compares map views only, so multimaps of different concrete classes with the
        // same contents are equal.
        return getMapView().equals(other.getMapView());
    }

    @Override
    public final int hashCode() {
        MultimapMapView map = (MultimapMapView) getMapView();
        // Hashes and prints the backing map directly rather than going through the view.
        return map.backingMap.hashCode();
    }

    @Override
    public final Set getEntrySetView() {
        MultimapEntrySet result = entrySetView;
        if (result == null) {
            MapBackedMultimap containerView = (MapBackedMultimap) this;
            // The view is built once and cached; because the fields are transient, they are null
            // again after deserialization and get rebuilt on first use.
            return entrySetView = new MultimapEntrySet(containerView, containerView.backingMap);
        }
        return result;
    }

    @Override
    public final Map getMapView() {
        MultimapMapView result = mapView;
        if (result == null) {
            MapBackedMultimap containerView = (MapBackedMultimap) this;
            return mapView = new MultimapMapView(containerView, containerView.backingMap);
        }
        return result;
    }

    @Override
    public final String toString() {
        MultimapMapView map = (MultimapMapView) getMapView();
        return map.backingMap.toString();
    }

    public PackedMultimapBase(int i) {
    }
}
