/*
 * Calling equals or hashCode on an instance throws NullPointerException every time.
 */
package unnamed;

public final class ThrowingKey
{
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
