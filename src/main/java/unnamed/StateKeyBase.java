/*
 * Abstract UiModifier element whose subclasses create nodes and release them.
 */
package unnamed;

public abstract class StateKeyBase<N extends UiModifier.Node> implements UiModifier.Element {
    public abstract N createNode();

    public abstract void releaseNode(N n);
}
