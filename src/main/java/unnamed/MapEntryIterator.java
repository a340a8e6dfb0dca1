/*
 * next reads adjacent slots c and c+1 of a as one pair, advances c by two, and wraps the pair with
 * the map in a k67.
 */
package unnamed;

public final class MapEntryIterator<K, V> extends t6c {
    public final fb8<K, V> map;

    public MapEntryIterator(fb8<K, V> fb8Var) {
        this.map = fb8Var;
    }

    @Override
    public final Object next() {
        int i;
        i = this.c;
        this.c = i + 2;
        Object obj = this.a[i];
        Object obj2 = this.a[i + 1];
        return new k67<>(this.map, obj, obj2);
    }
}
