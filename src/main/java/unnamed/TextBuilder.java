/*
 * Holds mutable count, payload, time and level fields for a non-null ChannelMode owner, and offers
 * a static string-joining helper.
 */
package unnamed;

import java.util.Objects;

public final class TextBuilder {
    public final ChannelMode owner;
    public int count;
    public Object payload;
    public long time;
    public int level;

    public TextBuilder(ChannelMode owner) {
        Objects.requireNonNull(owner);
        
        this.owner = owner;
    }

    public static String concat(int level, int count, byte extra, String prefix, String suffix) {
        String str = String.valueOf(level);

        // Builds prefix + count + suffix + level. For example, level 7, count 12, prefix "a" and
        // suffix "b" give "a12b7".
        return new StringBuilder(extra + str.length() + String.valueOf(count).length())
                .append(prefix).append(count)
                .append(suffix).append(level)
                .toString();
    }
}
