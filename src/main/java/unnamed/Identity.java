/*
 * Final class that overrides Object's equals and hashCode with its own methods.
 */
package unnamed;

public final class Identity {
    @Override
    public final boolean equals(Object obj) {
      throw null;
    }

    @Override
    public final int hashCode() {
      throw null;
    }
  }
