/*
 * Mutable wrapper over a tkd message with seven boolean allow-flag setters, each forwarded to a
 * different xie setter through b.
 */
package unnamed;

import java.util.Objects;

public final class SettingsController extends okd implements pmd {
    public SettingsController() {
        // Fails with a NullPointerException before the superclass constructor runs.
        super(Objects.<tkd>requireNonNull(null));
    }

    /**
     * Every setter calls i() before writing through b, so the cast of b happens only after that
     * call.
     */
    public final void setAllowAnalytics(boolean z) {
        i();
        ((xie) b).F(z);
    }

    public final void setAllowMarketing(boolean z) {
        i();
        ((xie) b).G(z);
    }

    public final void setAllowPersonalization(boolean z) {
        i();
        ((xie) b).H(z);
    }

    public final void setAllowLocation(boolean z) {
        i();
        ((xie) b).I(z);
    }

    public final void setAllowThirdParty(boolean z) {
        i();
        ((xie) b).J(z);
    }

    public final void setAllowNotifications(boolean z) {
        i();
        ((xie) b).K(z);
    }

    public final void setAllowCalls(boolean z) {
        i();
        ((xie) b).L(z);
    }

    /**
     * Passes the given tkd message to the superclass.
     */
    public SettingsController(tkd message) {
        super(message);
    }
}
