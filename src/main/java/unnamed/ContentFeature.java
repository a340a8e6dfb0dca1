/*
 * A message builder over a generated message that is also Mappable and adds no behaviour of its
 * own.
 */
package unnamed;

public final class ContentFeature extends MessageBuilder implements Mappable {
    public ContentFeature(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
