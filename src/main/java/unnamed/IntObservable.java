/*
 * Interface that fixes ProtoList's element type to Integer and adds no members.
 */
package unnamed;

public interface IntObservable extends ProtoList<Integer> {
}
