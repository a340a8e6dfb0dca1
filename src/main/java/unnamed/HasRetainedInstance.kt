package unnamed

/**
 * Marks a screen fragment that keeps its instance (and so its presenters) across its host's
 * recreation; nothing is asked of it.
 */
interface HasRetainedInstance
