/*
 * Iterable view of the strings an owner holds under one key. Each iterator call asks the owner's
 * resolver again, and toString joins those values as [a, b].
 */
package unnamed;

import java.util.Iterator;

public final class StringSequence implements Iterable<String> {
    public final String key;
    public final ValueStore owner;

    public StringSequence(ValueStore owner, String str) {
        this.key = str;
        this.owner = owner;
    }

    public final Iterator<String> iterator() {
        String str = this.key;
        ValueStore owner = this.owner;
        return owner.resolver.iterate(owner, str);
    }

    public final String toString() {
        TextJoiner joiner = new TextJoiner(", ");
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        joiner.joinTo(sb, iterator());
        sb.append(']');
        return sb.toString();
    }
}
