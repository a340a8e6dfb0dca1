/*
 * Holds two optional counters and reports a single count from whichever one is present.
 */
package unnamed;

public final class CountHolder {
    public volatile omd primaryCounter;
    public volatile kjd secondaryCounter;

    public CountHolder() {
    }

    public final int count() {
        // The secondary counter wins when both are set, and with neither set the count is 0.
        if (this.secondaryCounter != null) {
            return this.secondaryCounter.f();
        }
        if (this.primaryCounter != null) {
            return this.primaryCounter.g();
        }
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }

    @Override // java.lang.Object
    public final String toString() {
        throw null;
    }
}
