/*
 * An abstract zone delegate whose subclasses decide whether a zone state applies, which children
 * it creates, and how a child measures.
 */
package unnamed;

public abstract class ChildrenProvider extends ZoneDelegate {
    public ChildrenProvider(int i) {
        super(i);
    }

    public abstract boolean canHandle(ZoneState zoneState);

    public abstract AppVersion[] createChildren(ZoneState zoneState);

    public abstract int measureChild(ZoneState zoneState);
}
