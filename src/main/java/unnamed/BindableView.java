/*
 * A lifecycle-aware view that receives its bounds provider through bind.
 */
package unnamed;

public interface BindableView extends LifecycleCallbacks {
    void bind(final BoundsProvider bounds);
}
