/*
 * Shows an info dialog built from the InfoDialog args. When the view first attaches, one coroutine
 * maps each args item to an IconTextListItem, switching to uiContext for that step. It then pushes
 * the title, subtitle, button text and icon to the view. Missing texts fall back to an empty
 * string or a string resource, and a missing icon falls back to a local drawable.
 */
package ru.syredex.android.taxes.add.v1.infodialog

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.IconTextListItem
import unnamed.ImageSource
import unnamed.InfoDialogView
import unnamed.ResourceFormatter
import unnamed.viewModelScope

class InfoDialogPresenter(
    dispatcherProvider: DispatcherProvider,
    private val delegate: ResourceFormatter
) : BaseCoroutinePresenter<InfoDialogView>(dispatcherProvider),
    ResourceFormatter by delegate,
    ArgsHolder<InfoDialog> {

    /**
     * Holds the args. The args property below reads from and writes to this holder.
     */
    val argsHolder = ArgsHolder2<InfoDialog>()

    override var args: InfoDialog
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    override fun onFirstViewAttach() {
        viewModelScope.launch {
            // The whole list is built inside withContext(uiContext), and only then is it passed to
            // showInfoItems in a single call.
            viewState.showInfoItems(withContext(uiContext) {
                args.items.map {
                    val leftIcon = it.leftIcon
                    IconTextListItem(
                        // "default" marks an item without its own icon
                        if (leftIcon != "default" && leftIcon != null) ImageSource.NetworkImageSource(leftIcon) else null,
                        it.title,
                        it.subtitle,
                        null,
                        null
                    )
                }
            })

            // A null title or subtitle is sent as an empty string, not null.
            viewState.setTitle(args.title ?: "")
            viewState.setSubTitle(args.subtitle ?: "")
            viewState.setButtonText(
                args.buttonText ?: delegate.getString(R.string.click_to_default)
            )
            val icon = args.icon
            // An icon that is null or "default" falls back to the local shield drawable. Any other
            // value is loaded as a network image.
            viewState.setIcon(
                if (icon != null && icon != "default") ImageSource.NetworkImageSource(icon)
                else ImageSource.LocalResImageSource(R.drawable.ic_shield_pencil)
            )
        }
    }

}
