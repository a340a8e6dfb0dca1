/*
 * A connector command that takes its versions, auto-resolve flag and method key from owner.first.
 * Running it passes the zone client and this command's callback to the mapper's call, then records
 * the owner in the zone's registrations under the holder's key.
 */
package unnamed;

public final class FrameMediaHandler extends ConnectorCommand {
    public final ResultPair2 owner;

    public FrameMediaHandler(ResultPair2 owner, Callback7 mCallback) {
        super(3, mCallback);
        this.owner = owner;
    }

    @Override // unnamed.ConnectorCommand
    public final void onComplete(ResultTracker tracker, boolean success) {
    }

    @Override // unnamed.ConnectorCommand
    public final AppVersion[] getVersions(ZoneState state) {
        return this.owner.first.versions;
    }

    @Override // unnamed.ConnectorCommand
    public final boolean shouldAutoResolve(ZoneState state) {
        return this.owner.first.autoResolve;
    }

    @Override // unnamed.ConnectorCommand
    public final int getMethodKey(ZoneState state) {
        return this.owner.first.methodKey;
    }

    @Override // unnamed.ConnectorCommand
    public final void run(ZoneState state) {
        this.owner.first.mapper.call.accept(state.client, this.callback);
        ZoneKey.Key key = this.owner.first.holder.key;
        // Owners whose holder has no key still run the call but are never registered.
        if (key != null) {
            state.registrations.put(key, this.owner);
        }
    }
}
