package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.common.network.response.PassportResponse

// What the passport and SNILS pages of the add-tax-documents screen (AddPassportFragment,
// AddSnilsFragment2 and their v1 presenters) name and nothing else holds.

/** Adds a passport to the profile's documents; the last one sent is sent again with a captcha token. */
class PassportInteractor(private val api: BackendApi, private val loader: ProfileDocumentLoader) {
    private var pending: Map<String, String>? = null

    /** The passport query as the app sends it (cf. the left-out FineSearchRepository.Params): full name, birthday, number. */
    suspend fun addPassport(number: String, birthday: String, surname: String, name: String, patronymic: String, captchaToken: String?): Result<Exception, PassportResponse> {
        val params = linkedMapOf("surname" to surname, "name" to name, "patronymic" to patronymic, "birthday" to birthday, "number" to number)
        pending = params
        return send(params, captchaToken)
    }

    // the added passport is kept with the profile's passports (as the INN is), so the taxes sync asks for its taxes
    private suspend fun send(params: Map<String, String>, captchaToken: String?) =
        loader.loadDocument().flatMapSuspend { api.addPassport(it.id, captchaToken?.let { token -> params + ("captchaToken" to token) } ?: params) }
            .mapSuspend { it.also { loader.database.getOrderDao().removeExcluded(it.passport.toEntity()) } }

    /** The passport waiting for a captcha, sent again with the token. */
    suspend fun refreshDocuments(captchaToken: String, extraAnalyticsParams: Map<String, String>): Result<Exception, PassportResponse>? =
        pending?.let { send(it, captchaToken) }
}

/** The finance screen's search the passport page repeats with a captcha (that screen is not built: none is given). */
interface FinanceScreenSearch {
    interface FineSearchParams {
        fun setCaptcha(code: String): FineSearchParams
    }

    suspend fun search(params: FineSearchParams)
}

/** Launches on a presenter's scope, reporting failures. */
class CoroutineScopeLauncher(
    private val scope: () -> CoroutineScope,
    private val api: BackendApi,
    private val errorReporter: ErrorReporter,
) {
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope().launch {
        runCatching { block() }.onFailure { if (it is CancellationException) throw it; errorReporter.report(it, true) }
    }
}

/** Calls onChange after each edit of a masked field. */
class MaskedTextWatcher(private val editText: EditText, private val onChange: () -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = onChange()
}

class AfterTextChangedWatcher(private val onChange: () -> Unit) : TextWatcher {
    constructor(editText: EditText, onChange: () -> Unit) : this(onChange)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = onChange()
}

fun TextInputLayout.toPlainStringOrEmpty(): String = getTextOrEmpty().trim()

/** The configured text ids of the passport page. */
object InputFieldKeys {
    class Key(val id: String)

    fun header() = Key("add_passport_header")
}

/** The passport page's views (layout 2131558510). */
class AddPassportBinding(
    private val rootView: android.widget.LinearLayout,
    val appBar: ToolbarBinding,
    val actionButton: androidx.appcompat.widget.AppCompatButton,
    val checkBox: com.google.android.material.checkbox.MaterialCheckBox,
    val firstEditText: EditText,
    val secondEditText: EditText,
    val thirdEditText: EditText,
    val urlContainerLayout: android.widget.FrameLayout,
    val dateLayout: TextInputLayout,
    val inputLayout: TextInputLayout,
    val passportLayout: TextInputLayout,
    val headerText: android.widget.TextView,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = rootView
}

fun <T> createEventFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow?): kotlinx.coroutines.flow.MutableSharedFlow<T> =
    kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow ?: kotlinx.coroutines.channels.BufferOverflow.SUSPEND)

/** Keeps the SNILS the backend answered with among the profile's SNILS documents. */
suspend fun ru.syredex.android.common.database.Database.saveSnilsCheck(response: ru.syredex.android.common.network.response.SnilsResponse) =
    response.snils.also { getPopupDao().syncFines(arrayOf(it.toDto())) }

/** Runs of spaces typed in a name field become one. */
class SpaceCollapseWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        val collapsed = text.toString().replace(Regex(" {2,}"), " ")
        if (collapsed != text.toString()) text.replace(0, text.length, collapsed)
    }
}

fun TextInputLayout.trimInputText() {
    editText?.let { it.setText(it.text.toString().trim()) }
}

/** The configured text id of the SNILS page's status line. */
object DefaultSerializer {
    class Key(val key: String)

    val instance = Key("add_snils_status")
}

/** The name fields of a form: the first two (surname, name) must be given. */
class FullNameValidator(private val resources: ResourceFormatter) {
    fun validateFields(fields: Map<Int, String>, labelRes: Int, onErrors: (Map<Int, String>) -> Unit, onValid: () -> Unit) {
        val errors = fields.entries.take(2).filter { it.value.isBlank() }
            .associate { it.key to resources.getString(ru.syredex.android.R.string.add_base_empty_text) }
        if (errors.isEmpty()) onValid() else onErrors(errors)
    }
}

class SectionBinding(val root: android.view.View) {
    val sectionTitle: android.widget.TextView = root.findViewById(ru.syredex.android.R.id.snilsSectionTitle)
    val sectionButton: android.view.View = root.findViewById(ru.syredex.android.R.id.snilsSectionButton)
    val sectionProgress: android.view.View = root.findViewById(ru.syredex.android.R.id.snilsSectionProgress)

    companion object {
        fun bind(view: android.view.View) = SectionBinding(view)
    }
}

class FieldsBinding(val root: android.view.View) {
    val firstField: TextInputLayout = root.findViewById(ru.syredex.android.R.id.snilsFirstField)
    val secondField: TextInputLayout = root.findViewById(ru.syredex.android.R.id.snilsSecondField)
    val thirdField: TextInputLayout = root.findViewById(ru.syredex.android.R.id.snilsThirdField)

    companion object {
        fun bind(view: android.view.View) = FieldsBinding(view)
    }
}

/** The SNILS page's views (layout 2131558512). */
class AddSnilsBinding(
    private val rootView: android.widget.LinearLayout,
    val button: androidx.appcompat.widget.AppCompatButton,
    val sectionBinding: SectionBinding,
    val toolbarBinding: ToolbarBinding,
    val hintIcon: android.widget.ImageView,
    val helpIcon: android.widget.ImageView,
    val fieldsBinding: FieldsBinding,
    val snilsLayout: TextInputLayout,
    val statusText: android.widget.TextView,
    val hintText: android.widget.TextView,
) : androidx.viewbinding.ViewBinding {
    override fun getRoot() = rootView
}
