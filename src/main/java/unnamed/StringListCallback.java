/*
 * Callback that receives a list of strings and may reject it by throwing ValidationException.
 */
package unnamed;

import java.util.List;

public interface StringListCallback {
    void report(List<String> values) throws ValidationException;
}
