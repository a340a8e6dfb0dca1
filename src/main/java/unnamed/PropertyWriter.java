/*
 * Chainable writer for a property name and a boolean value. Each call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface PropertyWriter {
   PropertyWriter propertyName(String name) throws IOException;

   PropertyWriter booleanValue(boolean value) throws IOException;
}
