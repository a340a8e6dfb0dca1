/*
 * Trie.Factory whose iterator method returns a new CharMatcherIterator built from this factory,
 * the trie and the text. It holds one Lookup.Factory.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorFactory implements Trie.Factory {
    public final Lookup.Factory factory;

    public IteratorFactory(Lookup.Factory factory) {
        this.factory = factory;
    }

    @Override
    public Iterator iterator(final Trie trie, String text) {
        return new CharMatcherIterator(this, trie, text);
    }
}
