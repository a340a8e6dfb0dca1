/*
 * An empty NodeBase subclass that only adds six interfaces.
 */
package unnamed;

public final class MultiInterfaceBase extends NodeBase implements NodeBehavior, NodeHook, PriceSource, NodeAttachment, ReadyListener, NodeListener {
}
