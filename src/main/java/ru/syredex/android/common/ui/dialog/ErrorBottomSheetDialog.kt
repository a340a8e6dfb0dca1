package ru.syredex.android.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.syredex.android.R

/**
 * The error sheet (layout dialog_feedback): the message, a close button that asks for support and
 * a second action (retry unless named). It is not cancelable by back or outside taps; an explicit
 * cancel counts as the second action, which gets the message under "message".
 */
class ErrorBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    enum class ActionType { SUPPORT, RETRY, SETTINGS }

    constructor(
        context: Context,
        message: String,
        @StringRes secondActionText: Int,
        secondActionType: ActionType,
        onAction: (ActionType, Bundle?) -> Unit,
    ) : this(context) {
        setContentView(R.layout.dialog_feedback)
        setCancelable(false)
        findViewById<TextView>(R.id.feedback_message)?.text = message
        findViewById<View>(R.id.button_close)?.setOnClickListener {
            onAction(ActionType.SUPPORT, null)
            dismiss()
        }
        findViewById<TextView>(R.id.button)?.setText(secondActionText)
        setOnCancelListener { onAction(secondActionType, bundleOf("message" to message)) }
        findViewById<View>(R.id.button)?.setOnClickListener {
            onAction(secondActionType, bundleOf("message" to message))
            dismiss()
        }
    }

    constructor(context: Context, message: String, onAction: (ActionType, Bundle?) -> Unit) :
        this(context, message, R.string.retry, ActionType.RETRY, onAction)
}
