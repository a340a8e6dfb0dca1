/*
 * Immutable pair of two Element values, held as first and second.
 */
package unnamed;


public final class ObjectPair {
    public final Element first;
    public final Element second;

    public ObjectPair(Element element, Element element2) {
        this.first = element;
        this.second = element2;
    }
}
