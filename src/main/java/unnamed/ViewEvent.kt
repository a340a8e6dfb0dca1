/*
 * Two view signals: the view appearing and the view disappearing.
 */
package unnamed

enum class ViewEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
