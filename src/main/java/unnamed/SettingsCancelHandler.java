/*
 * Cancellation callback that removes its own entry from the owning display queue's pending
 * collection, ignoring the reply it is given.
 */
package unnamed;

import android.util.Log;

public final class SettingsCancelHandler implements CallbackRegistry.Callback {
    public final SettingsChannel.DisplayQueue owner;
    /**
     * The entry removed on cancel; its id appears in the log message.
     */
    public final SettingsChannel.DisplayQueue.DisplayEntry generation;

    public SettingsCancelHandler(
            SettingsChannel.DisplayQueue owner,
            SettingsChannel.DisplayQueue.DisplayEntry entry) {
        this.owner = owner;
        this.generation = entry;
    }

    @Override
    public final void onCancel(Object reply) {
        SettingsChannel.DisplayQueue owner = this.owner;
        owner.pending.remove(generation);
        if (!owner.pending.isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " +
                    generation.id);
        }
    }
}
