/*
 * Holds one SlotTable reference, fixed at construction.
 */
package unnamed;

public final class ResourceHolder2 {
   public final SlotTable resource;

   public ResourceHolder2(SlotTable resource) {
      this.resource = resource;
   }
}
