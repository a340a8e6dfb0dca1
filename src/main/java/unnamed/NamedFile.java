/*
 * Report.Session.File that holds a name and byte contents, with equality, hashing and text all
 * based on both values.
 */
package unnamed;

import java.util.Arrays;

public final class NamedFile extends Report.Session.File {
    public final String name;
    public final byte[] contents;

    public NamedFile(String name, byte[] contents) {
        this.name = name;
        this.contents = contents;
    }

    @Override
    public final byte[] getContents() {
        return this.contents;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Report.Session.File) {
            Report.Session.File other = (Report.Session.File) obj;
            // Matches any Report.Session.File with an equal name and byte-for-byte equal contents.
            // It reads the array directly from a NamedFile and calls getContents on any other
            // implementation. A null name here throws NullPointerException.
            return this.name.equals(other.getName()) && Arrays.equals(this.contents, (other instanceof NamedFile ? ((NamedFile) other).contents : other.getContents()));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both use only the name and the array's elements.
        return ((this.name.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String arrays = Arrays.toString(this.contents);
        return "File{filename=" + str + ", contents=" + arrays + "}";
    }
}
