/*
 * Builder for a ProfileMetadata message that sets its upload eligibility.
 */
package unnamed;

public final class RequestHolder extends MessageBuilder implements Mappable {
    public RequestHolder() {
        super(null);
        throw null;
    }

    public final void setUploadEligibility(UploadEligibility value) {
        // ensureMutable runs before the cast and write, so the value is set on a message ready to
        // change.
        ensureMutable();
        ((ProfileMetadata) message).setUploadEligibility(value);
    }

    public RequestHolder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
