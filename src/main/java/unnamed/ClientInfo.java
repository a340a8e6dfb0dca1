/*
 * Immutable pair of a client type and a ji0 info, exposed through the ns1 accessors b() and a().
 * equals, hashCode and toString all derive from these two fields, either of which may be null.
 */
package unnamed;

public final class ClientInfo extends ns1 {

    public final ns1.a clientType;

    public final ji0 androidClientInfo;

    @Override
    public final fw a() {
        return this.androidClientInfo;
    }

    @Override
    public final ns1.a b() {
        return this.clientType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ns1 can match, not only a ClientInfo, because the other side is read through b() and
        // a(); a null field matches only null.
        if (obj instanceof ns1) {
            ns1 other = (ns1) obj;
            ns1.a type = this.clientType;
            if (type != null ? type.equals(other.b()) : other.b() == null) {
                ji0 info = this.androidClientInfo;
                if (info != null ? info.equals(other.a()) : other.a() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ns1.a type = this.clientType;
        // Null fields count as 0. The type's hash is xored with 1000003 and multiplied by it
        // before the info hash is xored in, so swapping the two values changes the result.
        int hash = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        ji0 info = this.androidClientInfo;
        return hash ^ (info != null ? info.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    public ClientInfo(ns1.a clientType, ji0 androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
