/*
 * Abstract base type that adds nothing beyond implementing ReactiveStore.
 */
package unnamed;

public abstract class BaseQuery implements ReactiveStore {}
