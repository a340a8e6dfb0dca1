/*
 * Declares an abstract BasePayload subtype with no members of its own, for other payload classes
 * to extend.
 */
package unnamed;

public abstract class AbstractPayload extends BasePayload {}
