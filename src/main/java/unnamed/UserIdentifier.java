/*
 * Session user value holding one identifier string, on which equality and hashing depend entirely.
 */
package unnamed;

public final class UserIdentifier extends Report.Session.User {
    private final String identifier;

    public UserIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Accepts any Report.Session.User and compares through getIdentifier(), so another User type
     * with the same identifier is equal. A null identifier here throws NullPointerException.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Report.Session.User)) {
            return false;
        } else {
            Report.Session.User user = (Report.Session.User) other;
            return this.identifier.equals(user.getIdentifier());
        }
    }

    public int hashCode() {
        // Equal identifiers give equal hashes; a null identifier throws NullPointerException.
        return this.identifier.hashCode() ^ 1000003;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("User{identifier=");
        String identifier = this.identifier;
        return InternalLogger.concat(builder, identifier, "}");
    }
}
