/*
 * A MessageBuilder that exposes a Section message's title as text, and setText checks mutability
 * before writing. The no-argument constructor always throws, so usable instances come only from
 * the ProtoMessage constructor.
 */
package unnamed;

public final class TitledValueDelegate extends MessageBuilder implements Mappable {

    public TitledValueDelegate() {
        super(null);
        throw null;
    }

    public final String getText() {
        return ((Section) this.message).getTitle();
    }

    public final void setText(String str) {
        ensureMutable();
        ((Section) this.message).setTitle(str);
    }

    public TitledValueDelegate(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
