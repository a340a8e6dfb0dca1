/*
 * A confirmation screen that marks one offence, a fine or an order, as paid on the server through
 * FinesModel. The offence id and type arrive as intent extras from createIntent. The type selects
 * the toolbar title, the on-screen texts and which model call createMoveToPaidCompletable returns.
 * Tapping the bottom bar runs that Completable on the io scheduler and delivers results on the
 * main thread, with LoadingDialog shown meanwhile. A failure shows an error message; success opens
 * FineDetailsActivity for the same id. Subscriptions are collected in compositeDisposable and
 * disposed in onDestroy.
 */
package ru.syredex.android.fines

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Error
import ru.syredex.android.common.network.InternalServerException
import unnamed.AppUtils
import ru.syredex.android.common.utils.ErrorUtils
import ru.syredex.android.fines.details.FineDetailsActivity
import ru.syredex.android.loading.LoadingDialog

class MoveToPaidActivity : AppCompatActivity(R.layout.activity_move_to_paid) {

    private lateinit var finesModel: FinesModel

    /**
     * Replaced in onCreate; it decides the texts, the server call and the type passed on to the
     * details screen.
     */
    private var offenceType = OffenceType.FINE

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.initActivity(this)

        // A missing extra falls back to FINE's string value before findByValue parses it.
        offenceType = OffenceType.findByValue(intent.getStringExtra(EXTRA_TYPE) ?: OffenceType.FINE.value)

        finesModel = App.appComponent.finesModel()

        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.setTitle(
            if (offenceType == OffenceType.FINE) R.string.move_to_paid_title
            else R.string.move_order_to_paid_title
        )

        // For FINE the texts already in the layout stay as they are; only ORDER overrides all
        // four.
        if (offenceType == OffenceType.ORDER) {
            findViewById<TextView>(R.id.tvTitle).setText(R.string.move_order_to_paid_msg_title)
            findViewById<TextView>(R.id.tvSubtitle).setText(R.string.move_order_to_paid_msg_1)
            findViewById<TextView>(R.id.tvDescription).setText(R.string.move_order_to_paid_msg_desc)
            findViewById<TextView>(R.id.tvInfo).setText(R.string.move_order_to_paid_msg_2)
        }

        findViewById<View>(R.id.bottomBar).setOnClickListener {
            trackMoveToPaidClick()
            // Each click adds its own subscription, so every pending request is disposed together
            // in onDestroy.
            compositeDisposable.add(
                createMoveToPaidCompletable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableCompletableObserver() {
                        // Called during subscribe, which happens on the main thread inside the
                        // click listener, before the work moves to io.
                        override fun onStart() {
                            LoadingDialog.show(supportFragmentManager)
                        }

                        override fun onError(throwable: Throwable) {
                            LoadingDialog.dismiss(supportFragmentManager)
                            // Only InternalServerException passes the server's message into Error;
                            // any other throwable gets Error.createDefault().
                            val error = when (throwable) {
                                is InternalServerException -> {
                                    Error(0, throwable.error.message ?: "")
                                }
                                else -> Error.createDefault()
                            }
                            ErrorUtils.showError(this@MoveToPaidActivity, error)
                        }

                        override fun onComplete() {
                            LoadingDialog.dismiss(supportFragmentManager)
                            // Reuses the request's id (0 if the extra is absent) and the same
                            // offence type.
                            val intent = FineDetailsActivity.create(
                                this@MoveToPaidActivity,
                                this@MoveToPaidActivity.intent.getLongExtra(EXTRA_ID, 0),
                                offenceType
                            )
                            // If FineDetailsActivity is already in the task, CLEAR_TOP removes the
                            // activities above it, this one included, instead of stacking a second
                            // details screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                        }
                    })
            )
        }

        trackScreen()
    }

    override fun onDestroy() {
        // Disposing before super stops late callbacks from touching the fragment manager or
        // starting activities after the screen is gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun createMoveToPaidCompletable(): Completable {
        // Falls back to 0 when the extra is missing, although createIntent always sets it.
        val offenceId = intent.getLongExtra(EXTRA_ID, 0)
        return if (offenceType == OffenceType.FINE) {
            finesModel.moveFineToPaid(offenceId)
        } else {
            finesModel.moveOrderToPaid(offenceId)
        }
    }

    private fun trackMoveToPaidClick() {
        App.appComponent.analyticsManager().reportEvent(
            R.string.event_move_to_paid_click
        )
    }

    private fun trackScreen() {
        App.appComponent.analyticsManager().reportEvent(
            R.string.event_fine_details_move_to_paid_screen
        )
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TYPE = "type"

        fun createIntent(
            context: Context,
            id: Long,
            type: OffenceType
        ): Intent = Intent(context, MoveToPaidActivity::class.java).apply {
            putExtra(EXTRA_ID, id)
            // Stored as its string value and parsed back with OffenceType.findByValue in onCreate.
            putExtra(EXTRA_TYPE, type.value)
        }
    }
}
