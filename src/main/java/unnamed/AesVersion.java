/*
 * Maps the stored version numbers 1 and 2 to typed enum constants.
 */
package unnamed;

public enum AesVersion {
    ONE(1),
    TWO(2);

    private int versionNumber;

    AesVersion(int i) {
        this.versionNumber = i;
    }

    /**
     * Scans every constant; any other number, such as 0 or 3, throws CryptoException.
     */
    public static AesVersion getFromVersionNumber(int i) throws CryptoException {
        for (AesVersion version : values()) {
            if (version.getVersionNumber() == i) {
                return version;
            }
        }
        throw new CryptoException("Unsupported Aes version");
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }
}
