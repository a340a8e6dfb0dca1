/*
 * Runtime-visible annotation carrying a list of alternative names; the empty @Target means it
 * can't be placed on any declaration directly.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {
    String[] names();
}
