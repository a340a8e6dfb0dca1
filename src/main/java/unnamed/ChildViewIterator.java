/*
 * Walks a ViewGroup's children by index and reads the child count live on each hasNext, so
 * removals made through remove stay in step.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ChildViewIterator implements Iterator, Sized {
    public int index;
    final ViewGroup group;

    public ChildViewIterator(ViewGroup group) {
        this.group = group;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override // java.util.Iterator
    public final Object next() {
        ViewGroup viewGroup = this.group;
        int i = this.index;
        this.index = i + 1;
        View childAt = viewGroup.getChildAt(i);
        if (childAt != null) {
            return childAt;
        }
        // getChildAt gives null past the end, so calling next after hasNext is false throws here.
        throw new IndexOutOfBoundsException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        ViewGroup viewGroup = this.group;
        // Steps the index back onto the removed child's slot so its successor, now shifted there,
        // is not skipped.
        int i = this.index - 1;
        this.index = i;
        viewGroup.removeViewAt(i);
    }
}
