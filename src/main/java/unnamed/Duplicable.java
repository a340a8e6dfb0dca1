/*
 * Marker combining Cloneable and Mappable; it declares no methods of its own.
 */
package unnamed;

public interface Duplicable extends Cloneable,Mappable {
}
