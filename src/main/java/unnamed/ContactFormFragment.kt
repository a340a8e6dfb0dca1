/*
 * Runs a contact form with email and phone fields, backed by a ContactFormPresenter that comes
 * from App.appComponent. createBinding builds the binding by hand. setupViews then wires the
 * clickable warning text, the submit and back clicks, the field watchers, a phone mask and the
 * keyboard action. After that the presenter drives the fields, the save button, field errors,
 * toasts and the success dialog through the FeatureView overrides. setPhoneDescription and
 * setEmailDescription both set the error text first and then call tintErrorColors. Back presses
 * are consumed here and routed to the presenter's dataSource.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.contact.ContactFormPresenter

internal class ContactFormFragment : BaseMvpFragment2<ContactFormBinding>(), FeatureView {
    val presenter: ContactFormPresenter by moxyPresenter {
        App.appComponent.contactFormPresenter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding {
        val view = inflater.inflate(2131558523, container, false)
        // As in the other hand-built bindings, id records the last lookup so that the final
        // exception names the first missing view. The two AppCompatEditTexts and one TextView are
        // checked but not kept.
        var id = 2131362034
        val button = ViewBindings.findChildViewById(view, 2131362034) as AppCompatButton?
        if (button != null) {
            id = 2131362209
            if ((ViewBindings.findChildViewById(view, 2131362209) as AppCompatEditText?) != null) {
                id = 2131362228
                if ((ViewBindings.findChildViewById(view, 2131362228) as AppCompatEditText?) != null) {
                    id = 2131362421
                    val firstImage = ViewBindings.findChildViewById(view, 2131362421) as ImageView?
                    if (firstImage != null) {
                        id = 2131362468
                        val secondImage = ViewBindings.findChildViewById(view, 2131362468) as ImageView?
                        if (secondImage != null) {
                            id = 2131363045
                            val firstLayout = ViewBindings.findChildViewById(view, 2131363045) as TextInputLayout?
                            if (firstLayout != null) {
                                id = 2131363066
                                val secondLayout =
                                    ViewBindings.findChildViewById(view, 2131363066) as TextInputLayout?
                                if (secondLayout != null) {
                                    id = 2131363112
                                    val firstText = ViewBindings.findChildViewById(view, 2131363112) as TextView?
                                    if (firstText != null) {
                                        id = 2131363321
                                        if ((ViewBindings.findChildViewById(view, 2131363321) as TextView?) != null) {
                                            id = 2131363335
                                            val secondText =
                                                ViewBindings.findChildViewById(view, 2131363335) as TextView?
                                            if (secondText != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                return ContactFormBinding(
                                                    view as ConstraintLayout,
                                                    button,
                                                    firstImage,
                                                    secondImage,
                                                    firstLayout,
                                                    secondLayout,
                                                    firstText,
                                                    secondText
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews() {
        // The binding is read once here, so setupViews must run after createBinding.
        val binding = binding!!
        AppUtils.setClickableSpan(
            binding.title,
            getString(R.string.phone_email_warning_placeholder),
            getString(R.string.contact_request_button),
            false,
        ) {
            // DialogActionFunction's kind 0 (that file is the unnamed part's, not built): the event, then the one-button dialog.
            presenter.router.trackEventById(2131951921)
            // A new dialog is built on every click; its positive button has a null listener, which
            // simply closes the dialog.
            androidx.appcompat.app.AlertDialog.Builder(requireContext()).setTitle(2131951806).setMessage(2131951805)
                .setPositiveButton(2131951722, null).create().show()
        }
        binding.submitButton.setOnClickListener(PassportClickListener(this, 1))
        binding.backIcon.setOnClickListener(ContactFormClickListener(this))
        binding.emailLayout.addTextWatcher(
            EmailTextWatcher(this)
        )
        binding.phoneLayout.addTextWatcher(
            PhoneTextWatcher(this)
        )
        AppUtils.attachValidator(binding.phoneLayout, "+7 ([000]) [000] [00] [00]")
        // getEditText returns null when the layout has no EditText child, and then the editor
        // action listener is not attached.
        val editText = binding.phoneLayout.getEditText()
        if (editText != null) {
            editText.setOnEditorActionListener(SearchEditorActionListener(this))
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled, so leaving the screen depends entirely
        // on exit().
        presenter.dataSource.exit()
        return true
    }

    override fun setSaveButtonEnableState(enabled: Boolean) {
        val button = binding!!.submitButton
        // true enables the button with the primary tint, and false disables it with
        // primary_disabled.
        button.setEnabled(enabled)
        AppUtils.setBackgroundTintRes(
            button,
            if (enabled) R.color.primary else R.color.primary_disabled
        )
    }

    override fun setContactFields(extra: String?, extra2: String?) {
        // Each value is written only when it is non-null and not blank. For example, "   " leaves
        // the email field as it was, while "x" sets it to "x". The email and phone fields are
        // handled independently.
        if (extra != null) {
            var extra: String? = extra
            if (!extra.isNullOrBlank()) {
                extra = extra
            } else {
                extra = null
            }
            if (extra != null) {
                val emailLayout: TextInputLayout = binding!!.emailLayout
                val editText = emailLayout.getEditText()
                if (editText != null) {
                    editText.setText(extra)
                }
            }
        }
        if (extra2 != null) {
            var extra2: String? = extra2
            if (!extra2.isNullOrBlank()) {
                extra2 = extra2
            } else {
                extra2 = null
            }
            if (extra2 != null) {
                val phoneLayout: TextInputLayout = binding!!.phoneLayout
                val editText = phoneLayout.getEditText()
                if (editText != null) {
                    editText.setText(extra2)
                }
            }
        }
    }

    override fun showMessage(text: String?) {
        // A null or blank text falls back to errors_common; without a context nothing is shown.
        val message: String = if (text.isNullOrBlank()) getString(R.string.errors_common) else text
        context?.let { context ->
            AppUtils.showToastMessage(
                context,
                message
            )
        }
    }

    override fun setPhoneDescription(message: Int, extra: Boolean) {
        // The message is always set as error text; extra only decides, through tintErrorColors,
        // whether it shows in error red or in neutral grey.
        binding!!.phoneLayout.setError(getString(message))
        tintErrorColors(binding!!.phoneLayout, extra)
    }

    override fun showSaveSuccess() {
        // Shown on the parent manager with a null tag, so this fragment keeps no handle to it.
        ContactFormDialog().show(getParentFragmentManager(), null)
    }

    /**
     * With hasError true, all three colours use status_error. With false, the error text and hint
     * are text_color_gray and the error stroke is card_stroke. requireContext throws if the
     * fragment is detached.
     */
    fun tintErrorColors(
        layout: TextInputLayout,
        hasError: Boolean
    ) {
        val errorRes: Int = if (hasError) R.color.status_error else R.color.text_color_gray
        val errorColor = ColorStateList.valueOf(requireContext().getColor(errorRes))
        layout.setErrorTextColor(errorColor)
        val strokeRes: Int = if (hasError) R.color.status_error else R.color.card_stroke
        val strokeColor = ColorStateList.valueOf(requireContext().getColor(strokeRes))
        layout.setBoxStrokeErrorColor(strokeColor)
        val hintRes: Int = if (hasError) R.color.status_error else R.color.text_color_gray
        val hintColor = ColorStateList.valueOf(requireContext().getColor(hintRes))
        layout.setHintTextColor(hintColor)
    }

    /**
     * Same as setPhoneDescription, but for the email field.
     */
    override fun setEmailDescription(errorMessage: Int, extra: Boolean) {
        val emailLayout = binding!!.emailLayout
        emailLayout.setError(getString(errorMessage))
        tintErrorColors(emailLayout, extra)
    }
}
