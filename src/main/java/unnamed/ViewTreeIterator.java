/*
 * Walks a view tree and returns each view before its children. While a group's children are
 * iterated, the enclosing iterator waits on stack, and saved iterators are restored once the
 * current level runs out.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ViewTreeIterator<T> implements Iterator<T>, f56 {

    public Iterator<? extends T> current;
    public final ArrayList stack = new ArrayList<>();

    public ViewTreeIterator(hnc rootIterator) {
        this.current = (Iterator<? extends T>) rootIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public final T next() {
        T t = this.current.next();
        View view = (View) t;
        Iterator<View> children = (view instanceof ViewGroup) ? new hnc((ViewGroup) view) : null;
        // Leaves and empty groups trigger unwinding; a group with at least one child saves current
        // and switches to its children.
        if (children == null || !children.hasNext()) {
            // Unwinding here rather than in hasNext lets hasNext just ask current; otherwise
            // iteration would stop at the end of a subtree while siblings are still left at a
            // higher level.
            while (!this.current.hasNext() && !this.stack.isEmpty()) {
                this.current = (Iterator) CollectionsKt.N(this.stack);
                cv1.s(this.stack);
            }
        } else {
            this.stack.add(this.current);
            this.current = (Iterator<? extends T>) children;
        }
        return t;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
