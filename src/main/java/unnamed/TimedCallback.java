/*
 * Callback told about updates and removals, each keyed by a timestamp.
 */
package unnamed;

public interface TimedCallback extends CallbackRegistry.Callback
{
    boolean onUpdate(final long timestamp, final CaptureResultSource source);
    
    void onRemove(final long timestamp);
}
