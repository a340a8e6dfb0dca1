/*
 * Static helpers that let a u67 map hold one or many values per key. A single value is stored as
 * is, and a second distinct value turns the slot into a v67 set holding both. putValue merges a
 * value in, and removeValue removes one value, dropping the key when nothing is left.
 * removeAllValues scans every full slot to strip a value from every key.
 */
package unnamed;

public final class IdentityMultiMap implements q59 {
    public static StaticFactory factory;

    public static final void putValue(u67 map, Object key, Object value) {
        // A negative index means the key is absent, and its bitwise complement is the slot to
        // insert at; for example, -4 gives slot 3.
        int index = map.i(key);
        boolean isNew;
        if (index < 0) {
            isNew = true;
        } else {
            isNew = false;
        }

        Object existing;
        if (isNew) {
            existing = null;
        } else {
            existing = map.c[index];
        }

        Object merged = value;
        if (existing != null) {
            if (existing instanceof v67) {
                ((v67) existing).d(value);
                merged = existing;
            } else {
                // Adding the same value twice keeps one copy, but equality here is by reference,
                // so equal yet distinct objects still form a set.
                if (existing == value) {
                    merged = existing;
                } else {
                    merged = new v67<>(null);
                    ((v67) merged).d(existing);
                    ((v67) merged).d(value);
                }
            }
        }

        if (isNew) {
            int insertIndex = ~index;
            map.b[insertIndex] = key;
            map.c[insertIndex] = merged;
        } else {
            map.c[index] = merged;
        }

    }

    public static u67 create() {
        long[] emptyGroup = j3a.a;
        return new u67<>();
    }

    public static final boolean removeValue(u67 map, Object key, Object value) {
        Object current = map.d(key);
        if (current == null) {
            return false;
        } else if (current instanceof v67) {
            v67 set = (v67) current;
            boolean removed = set.k(value);
            // The key is dropped only when the removal succeeded and set.b() then holds.
            if (removed && set.b()) {
                map.k(key);
            }

            return removed;
        } else if (current.equals(value)) {
            map.k(key);
            return true;
        } else {
            return false;
        }
    }

    public static final void removeAllValues(u67 map, Object value) {
        long[] metadata = map.a;
        // A metadata array shorter than two words gives a negative lastIndex, and nothing is
        // scanned.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // A group with every slot empty or deleted is skipped; a metadata byte below 0x80 marks a full slot.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Every group but the last reads 8 slots. For the last group, groupIndex -
                    // lastIndex is 0, ~0 is -1 and >>> 31 gives 1, so 7 slots are read.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        // The low byte of group is this slot's metadata, and the shift by 8 after
                        // each slot brings the next byte down.
                        if ((255L & group) < 128L) {
                            int index = (groupIndex << 3) + slot;
                            Object key = map.b[index];
                            Object entry = map.c[index];
                            boolean remove;
                            if (entry instanceof v67) {
                                v67 set = (v67) entry;
                                set.k(value);
                                remove = set.b();
                            } else {
                                // A plain value is removed only when it is the very same
                                // reference.
                                remove = entry == value;
                            }

                            if (remove) {
                                map.l(index);
                            }
                        }

                        group >>= 8;
                    }

                    // Only the last group is short, so the scan stops there.
                    if (slotCount != 8) {
                        return;
                    }
                }

                if (groupIndex == lastIndex) {
                    return;
                }
                ++groupIndex;
            }
        }

    }

    @Override
    public Object get() {
        // Each call builds a new WelcomeViewModel wrapped in a TypedWrapper.
        return new TypedWrapper<>(new WelcomeViewModel());
    }
}
