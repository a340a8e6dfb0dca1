/*
 * Reads, writes and removes slots keyed by an offset within a target object.
 */
package unnamed;

public interface MemoryAccessor
{
  SlotTable.Slot getSlot(long offset, Object target);
  
  void putSlot(long offset, Object target, Object value);
  
  void removeSlot(long offset, Object target);
}
