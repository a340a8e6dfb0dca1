/*
 * Callback told a work item's id and its new checked state.
 */
package unnamed;

public interface CheckListener {
    void onCheckedChanged(WorkGenerationalId workGenerationalId, boolean checked);
}
