/*
 * Callback contract that extends LifecycleCallbacks with a process step taking a context and a
 * value.
 */
package unnamed;

public interface ProcessingCallback extends LifecycleCallbacks {
   Object process(ProcessingContext context, Object value);
}
