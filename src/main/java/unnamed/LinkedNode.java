/*
 * Mutable singly linked node holding a name and a next link.
 */
package unnamed;

public final class LinkedNode {
    public LinkedNode next;
    public String name;
}
