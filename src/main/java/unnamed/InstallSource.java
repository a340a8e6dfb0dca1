/*
 * Install origins with numeric ids 1 to 4; toString gives the id, so APP_STORE prints as "4".
 */
package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    private final int id;

    InstallSource(int id) {
        this.id = id;
    }

    /**
     * Any non-null installer maps to APP_STORE and null to DEVELOPER; this method never returns
     * the other two.
     */
    public static InstallSource determineFrom(String installer) {
        if (installer != null) {
            return APP_STORE;
        }
        return DEVELOPER;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return Integer.toString(this.id);
    }
}
