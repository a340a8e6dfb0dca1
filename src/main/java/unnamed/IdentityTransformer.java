/*
 * Transformer that returns the given Transformable reference unchanged.
 */
package unnamed;

public final class IdentityTransformer implements Transformer {
    @Override
    public final Transformable transform(Transformable value) {
        return value;
    }
}
