/*
 * Reports semantics changes of a view's nodes to an autofill notifier. onResult runs when focus
 * moves between nodes: a node leaving focus gets an exit notice if it is autofillable, and a node
 * gaining focus is passed on through the rect tracker. updateAutofill compares a node's old and
 * new semantics for editable text, toggle state and a held autofill value. It turns the appearance
 * or removal of each value into a visibility notice and a change into a value notice, and it keeps
 * the set of focused node ids current.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

class AutofillHandler(
    private val autofillManager: AutofillNotifier,
    private val semanticsOwner: SemanticsOwner,
    private val view: CustomTextView,
    private val eventHub: RectTracker,
    private val autofillTag: String
) : AutofillCoordinator(), SemanticsChangeListener, ResultListener {
    var hasFocus = false

    private val tempRect = Rect()

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this call
        // happens before autofillId is read below.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
    }

    /**
     * Construction fails with the created exception when the view has no autofill id, so a handler
     * never exists without one.
     */
    private val autofillId: AutofillId = view.autofillId
        ?: throw StringValueFactory.create("Required value was null.")

    // Ids of the nodes that currently hold focus
    private val focusHelper = IdSet()

    override fun onResult(previous: FocusNode?, current: ProfileState?) {
        if (previous != null) {
            val previousNodeState = NodeStates.from(previous)

            if (previousNodeState != null) {
                val previousNode = previousNodeState.childSet()

                if (previousNode != null) {
                    val previousSemanticsConfig = previousNode.props

                    // A node counts as autofillable when it has either the onAutofillText key or
                    // the contentType key; other nodes get no exit notice.
                    if (previousSemanticsConfig.containsKey(ModifierKey.onAutofillText) ||
                        previousSemanticsConfig.containsKey(ModifierKey.contentType)
                    ) {
                        val previousNodeId = previousNodeState.nodeId
                        autofillManager.manager.notifyViewExited(view, previousNodeId)
                    }
                }
            }
        }

        if (current != null) {
            val currentNodeState = NodeStates.from(current)

            if (currentNodeState != null) {
                val currentNode = currentNodeState.childSet()

                if (currentNode != null) {
                    val currentSemanticsConfig = currentNode.props

                    // A non-autofillable node ends the method here; the previous node was already
                    // handled above, so only the entry step is skipped.
                    if (!currentSemanticsConfig.containsKey(ModifierKey.onAutofillText) &&
                        !currentSemanticsConfig.containsKey(ModifierKey.contentType)
                    ) {
                        return
                    }
                    val currentNodeId = currentNodeState.nodeId
                    // No enter notice is sent here directly; the node id and this handler are
                    // passed to the rect tracker inside an AutofillEnterCallback.
                    eventHub.rects.withRect(currentNodeId, AutofillEnterCallback(this, currentNodeId))
                }
            }
        }
    }

    /**
     * The three value blocks below run independently, so one call can send several notices, in the
     * order text, toggle, held value. A null config on either side counts as the value being
     * absent.
     */
    override fun updateAutofill(state: NodeState, oldSemanticsConfig: ChildSet?) {
        val newSemanticsConfig = state.childSet()
        val nodeId = state.nodeId

        val oldTexts = oldSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.editableText)
        }?.text
        val newTexts = newSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.editableText)
        }?.text

        // The texts are compared by identity, so a new text object with the same characters still
        // counts as a change.
        if (oldTexts !== newTexts) {
            if (oldTexts == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, true)
            } else if (newTexts == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, false)
            } else if (newSemanticsConfig?.let {
                    ModifierSearch.getOrNull(it, SemanticsKey.contentDataType)
                } == ValueType.Text
            ) {
                // Texts shorter than 5000 chars are sent whole.
                val newText = if (newTexts.length < 5000) {
                    newTexts
                } else {
                    // Ensure we don't accidentally split a surrogate pair, as this can lead to invalid CharSequence
                    if (
                        newTexts[4999].isHighSurrogate() &&
                        newTexts[5000].isLowSurrogate()
                    ) {
                        // Example: a 6000-char text with a surrogate pair at indexes 4999 and 5000
                        // keeps 4999 chars; without a pair there it keeps 5000.
                        newTexts.take(4999)
                    } else {
                        newTexts.take(5000)
                    }
                }

                autofillManager.notifyValueChanged(
                    view,
                    nodeId,
                    AutofillValue.forText(newText)
                )
            }
        }

        val oldToggleState = oldSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.toggleableState)
        }
        val newToggleState = newSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.toggleableState)
        }

        if (oldToggleState != newToggleState) {
            if (oldToggleState == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, true)
            } else if (newToggleState == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, false)
            } else if (newSemanticsConfig?.let {
                    ModifierSearch.getOrNull(it, SemanticsKey.contentDataType)
                } == ValueType.Toggle
            ) {
                // Only On and Off map to a toggle value; any other toggle state gives null, so no
                // value notice is sent.
                val newText = when (newToggleState) {
                    OnOffState.On -> {
                        true
                    }
                    OnOffState.Off -> {
                        false
                    }
                    else -> {
                        null
                    }
                }

                if (newText != null) {
                    autofillManager.notifyValueChanged(
                        view,
                        nodeId,
                        AutofillValue.forToggle(newText)
                    )
                }
            }
        }

        val oldDatePickerValue = oldSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.autofillValue)
        }
        val newDatePickerValue = newSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.autofillValue)
        }

        if (oldDatePickerValue != newDatePickerValue) {
            if (oldDatePickerValue == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, true)
            } else if (newDatePickerValue == null) {
                autofillManager.notifyVisibilityChanged(view, nodeId, false)
            } else {
                // Unlike the text and toggle blocks, this branch checks no content data type; it
                // sends the AutofillValue held by the new value.
                autofillManager.notifyValueChanged(
                    view,
                    nodeId,
                    (newDatePickerValue as AutofillValueHolder).value
                )
            }
        }

        // Focus counts as present only when the focused value is true.
        val oldFocus = oldSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.focused)
        } == true
        val newFocus = newSemanticsConfig?.let {
            ModifierSearch.getOrNull(it, SemanticsKey.focused)
        } == true

        // The id set changes only when focus actually flips, so repeated updates with the same
        // focus neither add nor remove anything.
        if (oldFocus != newFocus) {
            if (newFocus) {
                focusHelper.add(nodeId)
            } else {
                focusHelper.remove(nodeId)
            }
        }
    }
}
