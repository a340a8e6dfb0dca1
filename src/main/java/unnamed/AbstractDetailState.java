/*
 * Abstract subtype of BaseState that declares no members of its own.
 */
package unnamed;

public abstract class AbstractDetailState extends BaseState {
}
