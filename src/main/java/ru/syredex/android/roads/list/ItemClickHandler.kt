/*
 * Handles clicks on toll road list items as a function reference bound to the presenter. Road,
 * in-progress and paid items open the toll road screen by their id through the dispatcher's
 * router. HasEvent items open a widget action taken from the extra bundle.
 */
package ru.syredex.android.roads.list

import android.os.Bundle
import unnamed.FunctionReferenceBase
import unnamed.TollRoadArgs
import unnamed.HasEvent
import unnamed.InProgressVO
import unnamed.PaidVo
import unnamed.RoadListItem

// Bound reference to TollRoadListPresenter.onItemClick
class ItemClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function2<Any, Bundle, Unit> {

    override fun invoke(item: Any, extra: Bundle) {
        val presenter = receiver as TollRoadListPresenter
        with(presenter.dispatcher) {
            if (item is RoadListItem) {
                router().openTollRoad(TollRoadArgs(id = item.id))
            } else if (item is InProgressVO) {
                router().openTollRoad(TollRoadArgs(id = item.id))
            } else if (item is PaidVo) {
                router().openTollRoad(TollRoadArgs(id = item.id))
            } else if (item is HasEvent) {
                // A null or blank action does nothing. An action starting with "http" opens as a
                // URL, and any other action opens as a deeplink. Item types not checked here are
                // ignored.
                extra.getString("widget_action")
                    ?.takeUnless(String::isBlank)
                    ?.let { action ->
                        if (action.startsWith("http")) {
                            router().openUrl(action)
                        } else {
                            router().openDeeplink(action)
                        }
                    }
            }
        }
    }
}
