/*
 * Serves as a shared base whose behaviour depends on the integer kind set at construction and on
 * what the untyped value field holds: a keyframe list, a HashMap memo, a ConcurrentHashMap of
 * per-site values, a wrapped backend, a string or another object. Each method casts value to the
 * type it needs, so a caller must use only the methods that match how the instance was built, or a
 * ClassCastException follows. getOrCompute and getOrInstall fill their maps lazily through the
 * abstract compute and newValue hooks that subclasses supply.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public abstract class AbstractBackend implements LogBackend, KeyframeSource {
	// selects which variant this instance acts as
	public int kind;
	/**
	 * Its class depends on the constructor used and is cast without checks; for example,
	 * getKeyframes on a kind-7 instance throws ClassCastException because value is then a
	 * ConcurrentHashMap.
	 */
	public Object value;

	/**
	 * Kind 7 gets the ConcurrentHashMap that getOrInstall expects, and every other kind gets the
	 * plain HashMap that getOrCompute expects.
	 */
	public AbstractBackend (final int kind) {
		this.kind = kind;
		switch (kind) {
		case 7:
			this.value = new ConcurrentHashMap<>();
			return;
		default:
			this.value = new HashMap<>();
			return;
		}
	}

	/**
	 * Leaves value null, so the caller must set it afterwards, as the String constructor does
	 * right after delegating here with kind 6.
	 */
	public AbstractBackend (final int kind, final boolean marker) {
		this.kind = kind;
	}

	public AbstractBackend (final String value) {
		this(6, false);
		this.value = value;
	}

	public AbstractBackend (final int kind, final Object value) {
		this.kind = kind;
		this.value = value;
	}

	/**
	 * Kind 3 holds the given object, and getClass() throws NullPointerException on null before
	 * anything is stored.
	 */
	public AbstractBackend (final androidx.fragment.app.f fragment) {
		this.kind = 3;
		fragment.getClass();
		this.value = fragment;
	}

	@Override // unnamed.KeyframeSource
	public List getKeyframes () {
		return (List) this.value;
	}

	/**
	 * An empty list, or a list with exactly one keyframe that is itself static, counts as static;
	 * any list of two or more keyframes is never static here.
	 */
	@Override // unnamed.KeyframeSource
	public boolean isStatic () {
		List list = (List) this.value;
		return list.isEmpty() || (list.size() == 1 && ((Keyframe) list.get(0)).isStatic());
	}

	public CharPattern createDefault () {
		return null;
	}

	/**
	 * The check and the insert both run under the map's own monitor, so compute runs at most once
	 * per key; a key already mapped to null is still found by containsKey and returned without
	 * recomputing.
	 */
	public Object getOrCompute (final Object obj) {
		synchronized ((HashMap) this.value) {
			if (!((HashMap) this.value).containsKey(obj)) {
				Object compute = compute(obj);
				((HashMap) this.value).put(obj, compute);
				return compute;
			} else {
				return ((HashMap) this.value).get(obj);
			}
		}
	}

	public AbstractBackend unwrap () {
		AbstractBackend a = (AbstractBackend) this.value;
		a.getClass();
		return a;
	}

	/**
	 * The first lookup is lock-free. On a miss, a fresh value is raced in with putIfAbsent, and
	 * only the thread whose value wins attaches removal hooks; a losing thread drops its own value
	 * and returns the winner's.
	 */
	public Object getOrInstall (final SiteKey siteKey, final TextSpanBuilder textSpanBuilder) {
		ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.value;
		Object obj = concurrentHashMap.get(siteKey);
		if (obj != null) {
			return obj;
		}
		Object newValue = newValue();
		Object putIfAbsent = concurrentHashMap.putIfAbsent(siteKey, newValue);
		Object callback = null;
		if (putIfAbsent == null) {
			int length = textSpanBuilder.getLength();
			for (int i = 0; i < length; i++) {
				// Only spans keyed by MetricKeys.groupByKey whose object is a ScopeHandle get the
				// hook, so a builder with no such span installs the value without any hook.
				if (MetricKeys.groupByKey.equals(textSpanBuilder.spanAt(i))) {
					Object charAt = textSpanBuilder.charAt(i);
					if (charAt instanceof ScopeHandle) {
						// All matching handles share one SiteRemovalHook, which is created only
						// when the first handle appears.
						if (callback == null) {
							callback = new SiteRemovalHook(this, siteKey);
						}
						((ScopeHandle) charAt).attach(callback);
					}
				}
			}
			return newValue;
		}
		return putIfAbsent;
	}

	/**
	 * Failures in the logging path itself go straight to Android's Log under a fixed tag rather
	 * than back through this backend.
	 */
	public void logInternalError (final RuntimeException ex, final LogRecordData logRecordData) {
		Log.e("AbstractAndroidBackend", "Internal logging error", ex);
	}

	@Override
	public String toString () {
		// Only kind 1 formats its list; for example, a list of 2 and 5 gives "values=[2, 5]", and
		// an empty list gives an empty string.
		switch (this.kind) {
		case 1:
			StringBuilder sb = new StringBuilder();
			List list = (List) this.value;
			if (!list.isEmpty()) {
				sb.append("values=");
				sb.append(Arrays.toString(list.toArray()));
			}
			return sb.toString();
		default:
			return super.toString();
		}
	}

	public abstract CharPattern forCharacter (final char c);

	public abstract Object compute (final Object o);

	public abstract Object newValue ();

	public abstract void putByte (final Object obj, final long j, final byte b);

	public abstract boolean getBoolean (final long j, final Object obj);

	public abstract boolean isLoggable (final Level level);

	public abstract void putBoolean (final Object obj, final long j, final boolean z);

	public abstract void log (final LogRecordData logRecordData);

	public abstract float getFloat (final long j, final Object obj);

	public abstract void putFloat (final Object obj, final long j, final float f);

	public abstract double getDouble (final long j, final Object obj);

	public abstract void putDouble (final Object obj, final long j, final double d);
}
