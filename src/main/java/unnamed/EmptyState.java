/*
 * Screen state source that only reports whether it is active. getState always returns null.
 */
package unnamed;

public final class EmptyState implements ScreenStateSource {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public final boolean isEnabled() {
        return this.active;
    }

    @Override
    public final StateNode getState() {
        return null;
    }

    @Override
    public final String toString() {
        // Labels the state Active or New depending on the flag.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Empty{"), this.active ? "Active" : "New", '}');
    }
}
