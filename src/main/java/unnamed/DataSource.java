/*
 * Describes a source of devices: metadata by id, an item list, sets of id sets, a deferred id
 * scope and a factory for device controllers. It also has default methods for an empty support
 * result and a flow of the items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;

public interface DataSource {
  DeviceMetadata getDescriptor(String point);
  ArrayList getItems();

  Set<Set<DeviceId>> getKeySets();

  IdListDeferred getScope();

  DeviceController createPipeline(
          DeviceContext engine,
          GraphId sponsoredCache,
          DeviceGraph.Config base,
          GraphListener descriptor,
          StreamGraph pointerIconService,
          SurfaceTracker dragAndDropManager
  );

  /**
   * The default ignores both arguments and returns SupportState(0) at once, without suspending.
   */
  default Object createEmptyResult(DeviceGraph.Config item, Continuation<? super SupportState> continuation) {
    return new SupportState(0);
  }

  default Flow2<List<DeviceId>> getItemsFlow() {
    List items = this.getItems();
    // A null item list is replaced by the empty list, so the default flow never carries null.
    if (items == null) {
      items = (List) EmptyList.INSTANCE;
    }

    return (Flow2<List<DeviceId>>) (Flow2) new SingleValueFlow(items);
  }
}
