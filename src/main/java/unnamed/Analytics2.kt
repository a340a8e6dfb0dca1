package unnamed

/**
 * The object graph's second analytics object (its AnalyticsFactory builds it with no
 * dependencies). TestHelper, the push handler, the splash and some tax presenters receive it; none
 * of the code that stands calls a member on it.
 */
class Analytics2
