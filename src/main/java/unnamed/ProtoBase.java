/*
 * A subclass of ProtoMessage that adds no members of its own.
 */
package unnamed;

public class ProtoBase extends ProtoMessage {}
