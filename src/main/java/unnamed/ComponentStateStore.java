/*
 * Abstracts two operations: listing the enabled component names, and setting one component's
 * state, which may fail with ImageException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentStateStore {
    List<String> getEnabledComponents();

    void setComponentState(Context context, ComponentName componentName, int componentState) throws ImageException;
}
