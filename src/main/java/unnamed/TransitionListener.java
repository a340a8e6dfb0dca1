/*
 * Listener that marks its AnimatedContent as dirty whenever the source value changes.
 */
package unnamed;

public final class TransitionListener implements Source.Listener {
    public final AnimatedContent owner;

    public TransitionListener(AnimatedContent animatedContent) {
        this.owner = animatedContent;
    }

    @Override
    public final void onValueChanged() {
        // Only sets the flag; other code must act on it.
        this.owner.dirty = true;
    }
}
