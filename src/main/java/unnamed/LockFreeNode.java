/*
 * Node of a doubly linked list whose next and prev links change with compare-and-swap, so several
 * threads can append and remove without locks. A next link can hold the CLOSED marker, which both
 * ends the chain and blocks later appends. markRemoved closes the node, setNextIfNull appends
 * once, and unlinkRemoved splices around removed nodes by fixing the prev link of the successor
 * and the next link of the nearest alive predecessor. Subclasses decide what removed means through
 * isRemoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

/**
 * Node of a lock-free doubly linked list. The links are read and updated through {@link Unsafe}.
 */
public abstract class LockFreeNode<N extends LockFreeNode<N>> {

	/**
	 * The field names given as strings must match the declared field names exactly, or class
	 * initialisation fails.
	 */
	public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
	public static final long NEXT_OFFSET;
	public static final AtomicReferenceFieldUpdater PREV_UPDATER;
	public static final long PREV_OFFSET;

	private volatile Object _next$volatile;
	private volatile Object _prev$volatile;

	static {
		try {
			Unsafe unsafe = UnsafeAccess.INSTANCE;
			// Raw field offsets let every link access go through Unsafe with volatile semantics.
			NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
			PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");
			PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
		} catch (final Throwable ex) {
			// Any failure while reading the offsets is rethrown unwrapped, so the class fails to
			// initialise.
			throw sneakyThrow(ex);
		}
	}

	/**
	 * next starts null, so a new node is both open and the tail.
	 */
	public LockFreeNode(final ListSegment prev) {
		this._prev$volatile = prev;
	}

	public abstract boolean isRemoved();

	public final N getNextNode() {
		Object next = getNextRaw();
		// The CLOSED marker reads as null, so a closed node and a tail both report no next node;
		// use getNextRaw to tell them apart.
		return (BundleFactory.CLOSED == next) ? null : (N) next;
	}

	/**
	 * Returns the raw link, which may be the CLOSED marker.
	 */
	public final Object getNextRaw() {
		NEXT_UPDATER.getClass();
		return UnsafeAccess.INSTANCE.getObjectVolatile(this, NEXT_OFFSET);
	}

	public final N getPrevNode() {
		PREV_UPDATER.getClass();
		return (N) UnsafeAccess.INSTANCE.getObjectVolatile(this, PREV_OFFSET);
	}

	public final N findPrevAlive() {
		// Follows prev links past removed nodes; returns null when no alive predecessor exists.
		N prev = getPrevNode();
		while (prev != null && prev.isRemoved()) {
			PREV_UPDATER.getClass();
			prev = (N) UnsafeAccess.INSTANCE.getObjectVolatile(prev, PREV_OFFSET);
		}
		return prev;
	}

	/** Sets the next link to the closed marker if it is still empty. */
	public final boolean markRemoved() {
		Unsafe unsafe;
		do {
			NEXT_UPDATER.getClass();
			unsafe = UnsafeAccess.INSTANCE;
			// Closing only succeeds while next is null, so a node that already has a successor
			// cannot be closed.
			if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, BundleFactory.CLOSED)) {
				return true;
			}
		} while (unsafe.getObjectVolatile(this, NEXT_OFFSET) == null);
		// Reached once next is non-null, either a successor or CLOSED from an earlier call; a
		// second markRemoved therefore returns false.
		return false;
	}

	/**
	 * Links the nearest alive predecessor with the next node, skipping removed successors,
	 * and retries while either neighbour turns out to be removed.
	 */
	public final void unlinkRemoved() {
		// Nothing to splice when this node is the tail or already closed.
		if (getNextNode() == null) {
			return;
		}
		retry:
		while (true) {
			// Both neighbours are re-read on each retry, since other threads may remove nodes in
			// between.
			N prev = findPrevAlive();
			N next = getNextNode();
			next.getClass();
			// skip removed successors, stopping at the last one
			while (next.isRemoved()) {
				N after = next.getNextNode();
				// The last node is never skipped, even if removed, so the chain keeps a tail.
				if (after == null) {
					break;
				}
				next = after;
			}
			Unsafe unsafe = UnsafeAccess.INSTANCE;
			while (true) {
				PREV_UPDATER.getClass();
				Object expected = unsafe.getObjectVolatile(next, PREV_OFFSET);
				// A null prev stays null, so a node whose prev was cleared by clearPrev is not
				// relinked backwards.
				N update = (N) expected == null ? null : prev;
				do {
					if (unsafe.compareAndSwapObject(next, PREV_OFFSET, expected, update)) {
						if (prev != null) {
							NEXT_UPDATER.getClass();
							// The forward link is written after the backward CAS, so prev now
							// points to next in both directions.
							unsafe.putObjectVolatile(prev, NEXT_OFFSET, next);
						}
						// If either neighbour was removed during the splice, the whole step is
						// redone with fresh neighbours.
						if (next.isRemoved() && next.getNextNode() != null || prev != null && prev.isRemoved()) {
							continue retry;
						}
						return;
					}
				} while (unsafe.getObjectVolatile(next, PREV_OFFSET) == expected);
			}
		}
	}

	/**
	 * Appends a segment only while next is still null. Example: after markRemoved, next is CLOSED
	 * and this returns false.
	 */
	public final boolean setNextIfNull(ListSegment segment) {
		while (true) {
			NEXT_UPDATER.getClass();
			Unsafe unsafe = UnsafeAccess.INSTANCE;
			// The loop repeats only while next keeps reading null; once anything is there, it
			// gives up.
			if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, segment)) {
				return true;
			}
			if (unsafe.getObjectVolatile(this, NEXT_OFFSET) != null) {
				return false;
			}
		}
	}

	/**
	 * Cuts the backward link; unlinkRemoved keeps it null from then on.
	 */
	public final void clearPrev() {
		PREV_UPDATER.getClass();
		UnsafeAccess.INSTANCE.putObjectVolatile(this, PREV_OFFSET, null);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
