/*
 * Abstract serializable result type: subclasses define presence, the value, a fallback, resolution
 * through a Resolver, and matching equals and hashCode.
 */
package unnamed;

import java.io.Serializable;

public abstract class Outcome<T> implements Serializable {

    public abstract boolean isPresent();

    public abstract T getValue();

    @Override
    public abstract boolean equals(Object object);

    @Override
    public abstract int hashCode();

    public abstract Object resolve(Resolver resolver);

    public abstract T getFallback();
}
