/*
 * Gives access to the Kotlin function object that an implementation delegates to.
 */
package unnamed;

import kotlin.Function;

public interface DelegateProvider {
    Function<?> getFunctionDelegate();
}
