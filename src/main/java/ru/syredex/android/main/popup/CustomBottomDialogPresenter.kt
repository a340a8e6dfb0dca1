/*
 * Runs a data-driven popup. On first attach it unpacks CustomBottomDialog.Data from the arguments,
 * pushes the title, colours and items to the view, and logs a show event. It keeps its own list of
 * items, and view clicks edit that list in place by position: toggling check boxes, choosing radio
 * options and storing typed text. Action clicks log an event, then open a link, close the sheet,
 * or check the survey and send it through the use case. Every close goes through
 * viewState.showEmpty, and arguments must be set before onFirstViewAttach runs.
 */
package ru.syredex.android.main.popup

import android.graphics.Color
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.main.usecases.SendCustomPopupSurveyResultUseCase
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.CheckBoxBlock
import unnamed.DialogView
import unnamed.DispatcherProvider
import unnamed.EditTextVO
import unnamed.EventTracker
import unnamed.Result
import unnamed.Selectable
import unnamed.SurveyQuestion

/**
 * Презентер попапа.
 */
class CustomBottomDialogPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    val analytics: EventTracker,
    val sendSurveyResultUseCase: SendCustomPopupSurveyResultUseCase,
    val router: Analytics
) : BaseCoroutinePresenter<DialogView>(dispatcherProvider) {

    /** Аргументы. */
    lateinit var arguments: Bundle

    /** Данные попапа. */
    var popupData: CustomBottomDialog.Data? = null

    /** Список контента. */
    val items = ArrayList<Parcelable>()

    override fun onFirstViewAttach() {
        val data = try {
            // The Bundle needs the app's class loader to rebuild the Data parcel; if a
            // BadParcelableException is thrown, data stays null and nothing is shown or logged.
            arguments.classLoader = CustomBottomDialog.Data::class.java.classLoader
            arguments.getParcelable<CustomBottomDialog.Data>(CustomBottomDialog.CUSTOM_POPUP_DATA_KEY)
        } catch (e: BadParcelableException) {
            null
        }
        popupData = data

        if (data != null) {
            viewState.showText(data.title)
            // Color.parseColor turns a string such as "#FF0000" into an ARGB int; when a colour is
            // null, the view keeps its default.
            data.titleColor?.let { color -> viewState.setTitleColor(Color.parseColor(color)) }
            data.closeIconColor?.let { color -> viewState.showIcon(Color.parseColor(color)) }
            data.backgroundColor?.let { color -> viewState.showStatusColor(Color.parseColor(color)) }

            // Clearing first keeps a repeat run from adding the items twice; this same list goes
            // to the view, so click positions index into it.
            items.clear()
            items.addAll(data.items)
            viewState.showItems(items)

            analytics.sendEvent(mapOf("popup_id" to data.id), R.string.appmetrica_event_popup_show)
        }
    }

    fun onDismissed() {
        // The hide event is logged only if the popup data was read; the sheet closes either way.
        popupData?.let {
            analytics.sendEvent(mapOf("popup_id" to it.id), R.string.appmetrica_event_popup_hide)
        }

        viewState.showEmpty()
    }

    fun clickItem(type: Any, extra: Bundle) {
        // Missing keys give -1 or null, and the branches below then do nothing.
        val position = extra.getInt("position", -1)
        val buttonId = extra.getInt("id", -1)
        val input = extra.getString("input", null)

        when (type) {
            0 -> {
                // Type 0 is an action button; if the link is blank, only the click event is
                // logged.
                val event = extra.getString("event", "")
                val link = extra.getString("action", "")

                popupData?.let {
                    analytics.sendEvent(
                        mapOf("popup_id" to it.id, "event" to event),
                        R.string.appmetrica_event_popup_click
                    )
                }

                if (link.isNotBlank()) {
                    // A link starting with "https" also matches this prefix; the sheet is closed
                    // before the browser opens.
                    if (link.startsWith("http")) {
                        viewState.showEmpty()
                        router.router().openBrowser(link)
                    } else if (AppUtils.isDeepLink(Uri.parse(link))) {
                        // Only the last path segments "survey_send" and "close" act; any other
                        // deep link is ignored.
                        when (Uri.parse(link).lastPathSegment) {
                            "survey_send" -> {
                                // Despite the name, these are the indexes of Selectable items
                                // whose isBlank() is true. For example, items [text, answered
                                // check boxes, unanswered question] give [2].
                                val selectedIndexes = items
                                    .filter { it is Selectable && it.isBlank() }
                                    .map { items.indexOf(it) }

                                // When no answer is missing, each Selectable becomes a Bundle
                                // built with the "any" and "not chosen" labels. On success a toast
                                // shows and the sheet closes; on failure only a toast shows.
                                if (selectedIndexes.isEmpty()) {
                                    val surveyData = items
                                        .filterIsInstance<Selectable>()
                                        .map {
                                            it.toBundle(
                                                app.getString(R.string.common_label_any),
                                                app.getString(R.string.common_label_not_chosen)
                                            )
                                        }

                                    // Nothing is sent if the popup data could not be read.
                                    popupData?.let {
                                        presenterScope.launch {
                                            when (sendSurveyResultUseCase.processSendingSurveyResult(it, surveyData)) {
                                                is Result.Failure -> viewState.showMessage(app.getString(R.string.error_popup_survey_result_message))
                                                is Result.Success -> {
                                                    viewState.showMessage(app.getString(R.string.success_custom_popup_survey_result_message))
                                                    viewState.showEmpty()
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Marks every unanswered item as an error and clears the error
                                    // on the others. The list is then re-shown, scrolled to the
                                    // last unanswered index (2 in the example above), and a
                                    // fill-in message appears.
                                    items.forEachIndexed { index, item ->
                                        if (item is Selectable) {
                                            item.updateError(index in selectedIndexes)
                                        }
                                    }

                                    viewState.showItems(items)
                                    viewState.showCount(selectedIndexes.last())
                                    viewState.showMessage(app.getString(R.string.message_survey_fill_error))
                                }
                            }

                            "close" -> viewState.showEmpty()
                        }
                    } else {
                        // A link that is neither http nor a deep link is closed and handed to
                        // openExternalUrl.
                        viewState.showEmpty()
                        router.router().openExternalUrl(link)
                    }
                }
            }

            1 -> {
                // Type 1 flips isChecked only on the check-box option whose id matches; the
                // presenter does not re-send the list.
                if (position != -1 && buttonId != -1) {
                    (items[position] as CheckBoxBlock).let {
                        it.options.find { option -> option.id == buttonId }?.run {
                            isChecked = !isChecked
                        }
                    }
                }
            }

            2 -> {
                // Type 2 leaves exactly the matching option selected; if no option has that id,
                // all options are cleared.
                if (position != -1 && buttonId != -1) {
                    (items[position] as SurveyQuestion).let {
                        it.options.forEach { option ->
                            option.isSelected = option.id == buttonId
                        }
                    }
                }
            }

            3 -> {
                // Type 3 stores the typed text on the EditTextVO at that position; it is not sent
                // until a later action uses it.
                if (position != -1 && input != null) {
                    (items[position] as EditTextVO).let {
                        it.userInput = input
                    }
                }
            }
        }
    }
}

/** Sends the answers of the popup's survey (customPopup). */
suspend fun SendCustomPopupSurveyResultUseCase.processSendingSurveyResult(data: CustomBottomDialog.Data, results: List<Any?>): Result<Exception, Unit> =
    surveyApi.sendCustomPopupResult(SendCustomPopupSurveyResultUseCase.SurveyResult(data.id, results))
