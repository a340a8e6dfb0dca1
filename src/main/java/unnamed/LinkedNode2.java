/*
 * A base node with two modes, chosen by the constructor. In list mode it is a doubly linked child
 * list, where a parent keeps its first child in head and its last child in lock. In value mode it
 * holds a value and passes a set of entries to ListNotifier when the value changes. The same
 * fields mean different things in each mode: owner is the parent node or a DispatcherHolder, head
 * is the first child or the application context, lock is the last child or a monitor, and prev and
 * next are sibling links or the current value and the set. Calling a method from the other mode
 * fails with a ClassCastException or a NullPointerException.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LinkedNode2 {
    public LinkedNode2() {
        // List-mode constructor: state is 1 and all links are empty.
        this.state = 1;
        this.owner = null;
        this.head = null;
        this.lock = null;
        this.prev = null;
        this.next = null;
    }

    public LinkedNode2(Context context,
                       DispatcherHolder dispatcherHolder) {
        // Value-mode constructor: state is 0. It stores the application context rather than the
        // given context, plus a private monitor that setValue uses.
        this.state = 0;
        this.owner = dispatcherHolder;
        this.head = context.getApplicationContext();
        this.lock = new Object();
        this.next = new LinkedHashSet<>();
    }

    public Object owner, head, lock;

    public Object prev, next;

    public abstract void attach(AttachTarget attachTarget);

    public abstract Object getValue();

    public abstract void onStart();

    public abstract void onStop();

    public void insertAfter(LinkedNode2 node) {
        // Detaches the node from any earlier parent first, which also clears its prev and next
        // links.
        node.unlink();
        node.setOwner(this);
        LinkedNode2 lastChild = (LinkedNode2) this.lock;
        // With an existing last child, the node is linked after it; otherwise it becomes both
        // first and last. Example: inserting A into an empty parent gives head=A and lock=A, then
        // inserting B gives A.next=B, B.prev=A and lock=B.
        if (lastChild != null) {
            lastChild.next = node;
            node.prev = lastChild;
            this.lock = node;
        } else {
            this.head = node;
            this.lock = node;
        }
    }

    public LinkedNode2 getOwner() {
        return (LinkedNode2) this.owner;
    }

    public void setOwner(LinkedNode2 parent) {
        this.owner = parent;
    }

    // 1 when created as a plain list node, 0 when created with a context
    public final int state;

    public void setValue(Object value) {
        // Value mode only: lock must be the monitor set by the context constructor.
        synchronized (lock) {
            // A value equal to the current one is ignored; any other value is stored and then
            // triggers notification.
            if (this.prev == null || !this.prev.equals(value)) {
                this.prev = value;
                // The set in next is passed through a0, and the resulting list goes to
                // ListNotifier on the main executor, off the calling thread.
                final List toCall = CollectionsKt.a0((LinkedHashSet) this.next);
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.owner;
                dispatcherHolder.mainExecutor.execute(new ListNotifier(toCall, this));
            }
        }
    }

    public String describe() {
        return "";
    }

    public void unlink() {
        // The previous sibling, or the parent's head if this node is first, is pointed at the next
        // node. Example: unlinking B from A-B-C gives A.next=C.
        LinkedNode2 beforeNode = (LinkedNode2) this.prev;
        if (beforeNode != null) {
            beforeNode.next = (LinkedNode2) this.next;
        } else {
            LinkedNode2 ownerNode = (LinkedNode2) this.owner;
            if (ownerNode != null) {
                ownerNode.head = (LinkedNode2) this.next;
            }
        }

        // The next sibling, or the parent's last-child link if this node is last, is pointed back
        // at the previous node. Example: C.prev=A.
        LinkedNode2 afterNode = (LinkedNode2) this.next;
        if (afterNode != null) {
            afterNode.prev = beforeNode;
        } else {
            LinkedNode2 ownerNode = (LinkedNode2) this.owner;
            if (ownerNode != null) {
                ownerNode.lock = beforeNode;
            }
        }

        // Clearing the node's links lets it be inserted elsewhere afterwards.
        this.owner = null;
        this.next = null;
        this.prev = null;
    }

    @Override
    public String toString() {
        // List-mode nodes print as SimpleName{...} with describe() inside, which is empty by
        // default; value-mode nodes use Object's default text.
        switch (state) {
            case 1:
                return this.getClass().getSimpleName() + "{" + this.describe() + "}";
            default:
                return super.toString();
        }
    }
}
