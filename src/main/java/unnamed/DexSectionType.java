/*
 * Maps the numeric section codes 0 to 4 to named section kinds and back.
 */
package unnamed;

public enum DexSectionType {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);
    
    private final long mValue;

    DexSectionType(long j) {
        this.mValue = j;
    }

    /**
     * Linear search over the constants; an unknown code goes to the failure report, and null is
     * returned only if that call returns.
     */
    public static DexSectionType fromValue(long j) {
        for (DexSectionType dexSectionType : values()) {
            if (dexSectionType.getValue() == j) {
                return dexSectionType;
            }
        }
        Preconditions5.fail(AutoRevokeIntentFactory.appendValue(j, "Unsupported FileSection Type "));
        return null;
    }

    /**
     * Returns the code the constant was declared with.
     */
    public long getValue() {
        return this.mValue;
    }
}
