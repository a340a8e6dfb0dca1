/*
 * Pointer dispatch for a tree of TouchInputNode objects kept in the inherited list a, where each
 * node wraps one modifier node and tracks the pointer ids it has claimed. a() builds this node's
 * event from the relevant changes, keeping only claimed pointers and mapping their positions
 * through the coordinator it finds. It also adjusts the event type f from the over state and
 * reports whether the result differs from the last one. dispatchMain and dispatchFinal then
 * deliver the stored event to each ai8 in the modifier chain and recurse into children.
 * dispatchFinal ends with b(), which releases ids and resets per-pass state; removePointerId and
 * detach also walk the whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TouchInputNode extends sc7 {
    /**
     * Set by the delegate walk in a() (the last ai8 visited wins) and cleared at the end of
     * dispatchFinal; both dispatch methods read its c_3 as the size they pass on.
     */
    public mc7 coordinator;
    /**
     * The event built by the latest a() call; it is compared with the next one, read by b() and
     * passed to N in both dispatch methods.
     */
    public kh8 previousHitResult;
    public final a27.c modifierNode;
    /**
     * Field a is used as the number of filled slots in the long array b; ids are tested with
     * b(id), removed with c(id) and compacted in place in a().
     */
    public final th8 pointerIds;
    public final si6<uh8> hitChildren;
    /**
     * Recomputed in a() only on the main pass, and only while false; b() copies it into wasOver
     * and then resets it to false.
     */
    public boolean isOver;
    /**
     * Set by b() to whether the last event type was 5, and read in a() to turn a type 4 back into
     * 3.
     */
    public boolean isInBounds;
    public boolean wasOver;

    public TouchInputNode(a27.c modifierNode) {
        this.modifierNode = modifierNode;
        th8 ids = new th8();
        // The id array starts with two slots.
        ids.b = new long[2];
        this.pointerIds = ids;
        this.hitChildren = new si6<>(2);
        // Both flags start true, so the first a() call skips the bounds test until b() has cleared
        // isOver.
        this.isOver = true;
        this.isInBounds = true;
    }

    @Override
    public final boolean a(si6<uh8> relevantChanges, k86 nodeCoordinator, zu5 internalPointerEvent, boolean isMainPass) {
        // The children's result decides below whether an unchanged event may still be reported as
        // unchanged.
        boolean childrenChanged = super.a(relevantChanges, nodeCoordinator, internalPointerEvent, isMainPass);
        a27.c node = this.modifierNode;
        // When flag n of the modifier node is false, nothing is computed and true is returned.
        if (node.n) {
            // Walk this node and its delegates (kind bit 16) to find the pointer input coordinator
            d77<a27.c> stack = null;
            while (node != null) {
                if (node instanceof ai8) {
                    this.coordinator = lr2.d((ai8) node, 16);
                } else if ((node.c & 16) != 0 && node instanceof mr2) {
                    int count = 0;
                    for (a27.c child = ((mr2) node).p; child != null; child = child.f) {
                        if ((child.c & 16) != 0) {
                            if (++count == 1) {
                                // A single matching delegate is followed directly without
                                // allocating the stack; when a second match appears, the first one
                                // (already held in node) and every later match are pushed, and
                                // lr2.b supplies the next node to visit.
                                node = child;
                            } else {
                                if (stack == null) {
                                    stack = new d77<>(new a27.c[16]);
                                }
                                if (node != null) {
                                    stack.d(node);
                                    node = null;
                                }
                                stack.d(child);
                            }
                        }
                    }
                    // With exactly one match, the loop carries on with that child instead of
                    // taking a node from the stack.
                    if (count == 1) {
                        continue;
                    }
                }
                node = lr2.b(stack);
            }
            // Without a coordinator, true is returned and previousHitResult keeps its old value.
            if (this.coordinator == null) {
                return true;
            }
            int changeTotal = relevantChanges.j();
            for (int i = 0; i < changeTotal; i++) {
                long pointerId = relevantChanges.g(i);
                uh8 pointerInputChange = relevantChanges.k(i);
                // Only pointers this node has claimed reach hitChildren; other entries in
                // relevantChanges are ignored.
                if (this.pointerIds.b(pointerId)) {
                    long previousPosition = pointerInputChange.g;
                    long position = pointerInputChange.c;
                    // Only changes whose packed positions hold finite coordinates are kept
                    if (((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                            && ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                        List list = pointerInputChange.m;
                        if (list == null) {
                            // A null history list m is treated as nb3.a, so the loop below still
                            // has a list to size.
                            list = nb3.a;
                        }
                        int size = list.size();
                        ArrayList historical = new ArrayList(size);
                        // Historical entries that fail the same check are dropped, so historical
                        // can be shorter than the source list.
                        for (int k = 0; k < size; k++) {
                            sd5 historicalChange = (sd5) list.get(k);
                            long historicalPosition = historicalChange.b;
                            if (((historicalPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                                historical.add(new sd5(historicalChange.a, this.coordinator.Q(nodeCoordinator, historicalPosition), historicalChange.c, historicalChange.d, historicalChange.e));
                            }
                        }
                        long localPreviousPosition = this.coordinator.Q(nodeCoordinator, previousPosition);
                        long localPosition = this.coordinator.Q(nodeCoordinator, position);
                        // The copy keeps every field of the source except the two positions and
                        // the history, which are replaced by the values mapped through
                        // coordinator.Q.
                        uh8 copy = new uh8(pointerInputChange.a, pointerInputChange.b, localPosition, pointerInputChange.d,
                                pointerInputChange.e, pointerInputChange.f, localPreviousPosition, pointerInputChange.h,
                                pointerInputChange.i, historical, pointerInputChange.j, pointerInputChange.k,
                                pointerInputChange.l, pointerInputChange.n);
                        // copy.q ends up as the source's q when that is set and otherwise as the
                        // source itself, so a copy made from a copy still links to the first
                        // change rather than to its direct source.
                        uh8 original = pointerInputChange.q;
                        if (original == null) {
                            original = pointerInputChange;
                        }
                        copy.q = original;
                        if (pointerInputChange.q != null) {
                            pointerInputChange = pointerInputChange.q;
                        }
                        copy.q = pointerInputChange;
                        this.hitChildren.h(pointerId, copy);
                    }
                }
            }
            // If hitChildren.f() is true, the id count is set to zero and the child list gets j()
            // before true is returned, without building a new event.
            if (this.hitChildren.f()) {
                this.pointerIds.a = 0;
                this.a.j();
                return true;
            }
            // Drop pointer ids that are no longer among the relevant changes
            th8 ids = this.pointerIds;
            // The walk runs from the end so that shifting entries down does not skip any; example:
            // ids 5, 7, 9 with c false for 7 become 5, 9 and the count drops from 3 to 2.
            for (int i = ids.a - 1; -1 < i; i--) {
                if (!relevantChanges.c(ids.b[i]) && i < ids.a) {
                    for (int k = i; k < ids.a - 1; k++) {
                        long[] values = ids.b;
                        values[k] = values[k + 1];
                    }
                    ids.a--;
                }
            }
            int hitCount = this.hitChildren.j();
            // The event's change list follows hitChildren's index order.
            ArrayList changes = new ArrayList(hitCount);
            int hitTotal = this.hitChildren.j();
            for (int i = 0; i < hitTotal; i++) {
                changes.add(this.hitChildren.k(i));
            }
            kh8 event = new kh8(changes, internalPointerEvent);
            int changeCount = changes.size();
            Object found = null;
            // The first change whose id internalPointerEvent.a accepts drives the over logic; if
            // there is none, the event type is left as built.
            for (int i = 0; i < changeCount; i++) {
                Object candidate = changes.get(i);
                if (internalPointerEvent.a(((uh8) candidate).a)) {
                    found = candidate;
                    break;
                }
            }
            uh8 firstChange = (uh8) found;
            if (firstChange != null) {
                boolean pressed = firstChange.d;
                // Outside the main pass isOver is cleared, so the next main pass tests the bounds
                // again.
                if (!isMainPass) {
                    this.isOver = false;
                } else if (!this.isOver && (pressed || firstChange.h)) {
                    be8 measured = this.coordinator;
                    long boundsSize = measured.c_3;
                    long changePosition = firstChange.c;
                    // The position packs x in its high 32 bits and y in its low 32 bits as float
                    // bits, while the size packs width and height as integers in the same halves.
                    // For example, size 100 by 50 and position (120, 10) give false because 120 >
                    // 100, and points on the edges count as inside.
                    float x = Float.intBitsToFloat((int) (changePosition >> 32));
                    float y = Float.intBitsToFloat((int) (changePosition & 4294967295L));
                    this.isOver = (x < 0.0f || y < 0.0f || x > ((float) ((int) (boundsSize >> 32))) || y > ((float) ((int) (boundsSize & 4294967295L)))) ? false : true;
                }
                int type = event.f;
                // Types 3, 4 and 5 are switched to 4 or 5 only when isOver differs from the
                // wasOver recorded by the last b().
                if (type == 3 || type == 4 || type == 5) {
                    boolean over = this.isOver;
                    if (over != this.wasOver) {
                        event.f = over ? 4 : 5;
                    }
                }
                int currentType = event.f;
                // A 4 becomes 3 when wasOver was already true and isInBounds is false, and a 5
                // becomes 3 while still over and pressed.
                if (currentType == 4 && this.wasOver && !this.isInBounds) {
                    event.f = 3;
                } else if (currentType == 5 && this.isOver && pressed) {
                    event.f = 3;
                }
            }
            boolean changed = true;
            // changed becomes false only when super.a reported no change, the type is 3, and the
            // previous event has the same number of changes with every c equal under ah7.a; no
            // other fields are compared.
            if (!childrenChanged && event.f == 3) {
                kh8 previous = this.previousHitResult;
                if (previous != null) {
                    List<uh8> previousChanges = previous.a;
                    List<uh8> currentChanges = event.a;
                    if (previousChanges.size() == currentChanges.size()) {
                        int total = currentChanges.size();
                        int i = 0;
                        while (true) {
                            if (i >= total) {
                                changed = false;
                                break;
                            }
                            uh8 previousChange = previousChanges.get(i);
                            uh8 currentChange = currentChanges.get(i);
                            if (!ah7.a(previousChange.c, currentChange.c)) {
                                break;
                            }
                            i++;
                        }
                    }
                }
            }
            // The event is stored even when unchanged, so b() and both dispatch methods use the
            // latest one.
            this.previousHitResult = event;
            return changed;
        }
        return true;
    }

    @Override
    public final void b(zu5 hit) {
        super.b(hit);
        kh8 hitTestResult = this.previousHitResult;
        if (hitTestResult == null) {
            return;
        }
        // wasOver takes this pass's value before isOver is reset below, giving the next a() a
        // previous state to compare with.
        this.wasOver = this.isOver;
        List<uh8> list = hitTestResult.a;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            uh8 pointerInputChange = list.get(i);
            boolean pressed = pointerInputChange.d;
            long id = pointerInputChange.a;
            boolean hitNow = hit.a(id);
            boolean over = this.isOver;
            // An id is released only when its change is not pressed and either hit.a(id) is false
            // or the node is not over, so a pressed pointer stays claimed.
            if (!pressed && !hitNow || !pressed && !over) {
                this.pointerIds.c(id);
            }
        }
        this.isOver = false;
        this.isInBounds = hitTestResult.f == 5;
    }

    public final void detach() {
        // Children are detached first; then X() is called on each ai8 in this node's modifier
        // chain, using the same single-match and stack walk as a().
        d77 children = this.a;
        Object[] elements = children.a;
        int count = children.c;
        for (int i = 0; i < count; i++) {
            ((TouchInputNode) elements[i]).detach();
        }
        a27.c modifierNode = this.modifierNode;
        d77<a27.c> stack = null;
        while (modifierNode != null) {
            if (modifierNode instanceof ai8) {
                ((ai8) modifierNode).X();
            } else if ((modifierNode.c & 16) != 0 && (modifierNode instanceof mr2)) {
                int hit = 0;
                for (a27.c child = ((mr2) modifierNode).p; child != null; child = child.f) {
                    if ((child.c & 16) != 0) {
                        if (++hit == 1) {
                            modifierNode = child;
                        } else {
                            if (stack == null) {
                                stack = new d77<>(new a27.c[16]);
                            }
                            if (modifierNode != null) {
                                stack.d(modifierNode);
                                modifierNode = null;
                            }
                            stack.d(child);
                        }
                    }
                }
                if (hit == 1) {
                    continue;
                }
            }
            modifierNode = lr2.b(stack);
        }
    }

    public final boolean dispatchFinal(zu5 hit) {
        boolean z = false;
        // Delivery happens only when hitChildren.f() is false, flag n is set and the layout node
        // reached through h and o returns true from m(); a missing coordinator or layout node
        // counts as inactive.
        if (!this.hitChildren.f()) {
            a27.c modifierNode = this.modifierNode;
            if (modifierNode.n) {
                mc7 nodeCoordinator = modifierNode.h;
                c96 layoutNode;
                boolean active;
                if (nodeCoordinator != null && (layoutNode = nodeCoordinator.o) != null) {
                    active = layoutNode.m();
                } else {
                    active = false;
                }
                if (active) {
                    kh8 hitTestResult = this.previousHitResult;
                    be8 measured = this.coordinator;
                    // The coordinator found by a() must still be set here, since c_3 is read from
                    // it without a check.
                    long size = measured.c_3;
                    a27.c node = modifierNode;
                    d77<a27.c> stack = null;
                    while (node != null) {
                        if (node instanceof ai8) {
                            ((ai8) node).N(hitTestResult, lh8.Final, size);
                        } else if ((node.c & 16) != 0 && (node instanceof mr2)) {
                            a27.c child = ((mr2) node).p;
                            int update = 0;
                            while (child != null) {
                                if ((child.c & 16) != 0) {
                                    if (++update == 1) {
                                        node = child;
                                    } else {
                                        if (stack == null) {
                                            stack = new d77<>(new a27.c[16]);
                                        }
                                        if (node != null) {
                                            stack.d(node);
                                            node = null;
                                        }
                                        stack.d(child);
                                    }
                                }
                                child = child.f;
                            }
                            if (update == 1) {
                                continue;
                            }
                        }
                        node = lr2.b(stack);
                    }
                    // This node's ai8 handlers get the Final pass before its children do, and n is
                    // checked again first so that the children are skipped if it is false by then.
                    if (modifierNode.n) {
                        d77 children = this.a;
                        Object[] elements = children.a;
                        int count = children.c;
                        for (int i = 0; i < count; i++) {
                            ((TouchInputNode) elements[i]).dispatchFinal(hit);
                        }
                    }
                    z = true;
                }
            }
        }
        // These three steps run on every path, including when nothing was delivered, so ids are
        // released and the next a() has to find the coordinator again.
        b(hit);
        this.hitChildren.b();
        this.coordinator = null;
        return z;
    }

    public final boolean dispatchMain(zu5 hit, boolean isMainPass) {
        // Returns false without changing any state when hitChildren.f() is true; unlike
        // dispatchFinal, this method never calls b().
        if (this.hitChildren.f()) {
            return false;
        }
        a27.c modifierNode = this.modifierNode;
        if (modifierNode.n) {
            mc7 nodeCoordinator = modifierNode.h;
            c96 layoutNode;
            boolean active;
            if (nodeCoordinator != null && (layoutNode = nodeCoordinator.o) != null) {
                active = layoutNode.m();
            } else {
                active = false;
            }
            if (active) {
                // The Initial pass reaches this node before its children and the Main pass reaches
                // it after them, so Initial moves from parent to child and Main from child to
                // parent.
                kh8 hitTestResult = this.previousHitResult;
                be8 measured = this.coordinator;
                long size = measured.c_3;
                a27.c node = modifierNode;
                d77<a27.c> stack = null;
                while (node != null) {
                    if (node instanceof ai8) {
                        ((ai8) node).N(hitTestResult, lh8.Initial, size);
                    } else if ((node.c & 16) != 0 && (node instanceof mr2)) {
                        a27.c child = ((mr2) node).p;
                        int update = 0;
                        while (child != null) {
                            if ((child.c & 16) != 0) {
                                if (++update == 1) {
                                    node = child;
                                } else {
                                    if (stack == null) {
                                        stack = new d77<>(new a27.c[16]);
                                    }
                                    if (node != null) {
                                        stack.d(node);
                                        node = null;
                                    }
                                    stack.d(child);
                                }
                            }
                            child = child.f;
                        }
                        if (update == 1) {
                            continue;
                        }
                    }
                    node = lr2.b(stack);
                }
                if (modifierNode.n) {
                    d77 children = this.a;
                    Object[] elements = children.a;
                    int count = children.c;
                    for (int i = 0; i < count; i++) {
                        ((TouchInputNode) elements[i]).dispatchMain(hit, isMainPass);
                    }
                }
                if (modifierNode.n) {
                    d77<a27.c> mainStack = null;
                    a27.c mainNode = modifierNode;
                    while (mainNode != null) {
                        if (mainNode instanceof ai8) {
                            ((ai8) mainNode).N(hitTestResult, lh8.Main, size);
                        } else if ((mainNode.c & 16) != 0 && (mainNode instanceof mr2)) {
                            int update2 = 0;
                            for (a27.c child2 = ((mr2) mainNode).p; child2 != null; child2 = child2.f) {
                                if ((child2.c & 16) != 0) {
                                    if (++update2 == 1) {
                                        mainNode = child2;
                                    } else {
                                        if (mainStack == null) {
                                            mainStack = new d77<>(new a27.c[16]);
                                        }
                                        if (mainNode != null) {
                                            mainStack.d(mainNode);
                                            mainNode = null;
                                        }
                                        mainStack.d(child2);
                                    }
                                }
                            }
                            if (update2 == 1) {
                                continue;
                            }
                        }
                        mainNode = lr2.b(mainStack);
                    }
                }
                // Returns true whenever this node was active, whatever its children returned.
                return true;
            }
        }
        return false;
    }

    public final void removePointerId(long pointerId, m67<TouchInputNode> multiValueBucket) {
        th8 ids = this.pointerIds;
        // The id is dropped here only while multiValueBucket.c(this) is negative; children are
        // visited either way, so the whole subtree is checked.
        if (ids.b(pointerId) && multiValueBucket.c(this) < 0) {
            ids.c(pointerId);
            this.hitChildren.i(pointerId);
        }
        d77 children = this.a;
        Object[] elements = children.a;
        int count = children.c;
        for (int i = 0; i < count; i++) {
            ((TouchInputNode) elements[i]).removePointerId(pointerId, multiValueBucket);
        }
    }

    @Override
    public final String toString() {
        return "Node(modifierNode=" + this.modifierNode + ", children=" + this.a + ", pointerIds=" + this.pointerIds + ')';
    }
}
