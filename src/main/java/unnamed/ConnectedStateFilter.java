/*
 * Rule of kind 7 that applies only to configurations whose constraints require a CONNECTED
 * network, and rejects a network status that is blocked, disconnected or not validated.
 */
package unnamed;

public final class ConnectedStateFilter extends BooleanRuleBase {
    public final int kind;

    public ConnectedStateFilter(StateTracker tracker) {
        super(tracker);
        tracker.getClass();
        this.kind = 7;
    }

    @Override // unnamed.BooleanRuleBase
    public final boolean matchesConnected(ConfigSnapshot configSnapshot) {
        return configSnapshot.constraints.requiredNetwork == NetworkType.CONNECTED;
    }

    @Override // unnamed.BooleanRuleBase
    public final int getKind() {
        return this.kind;
    }

    @Override // unnamed.BooleanRuleBase
    public final boolean rejects(Object obj) {
        NetworkStatus status = (NetworkStatus) obj;
        status.getClass();
        // A status passes only when it is unblocked, connected and validated; any single failing
        // condition rejects it.
        return status.blocked || !status.connected || !status.validated;
    }
}
