package ru.syredex.android.profile.top.adding

import android.os.Bundle
import io.reactivex.Single
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.PlateParser
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.models.FineSyncModel
import ru.syredex.android.common.notification.NotificationHelper
import ru.syredex.android.common.notification.NotificationModel
import unnamed.AppUtils
import ru.syredex.android.feed.sync.WidgetSyncModel
import ru.syredex.android.loading.LoadingSubscriber
import ru.syredex.android.loading.LoadingView2
import ru.syredex.android.profile.top.adding.usecase.AddTransportUseCase

class AddingPresenter(
    private val notificationHelper: NotificationHelper,
    private val notificationModel: NotificationModel,
    private val model: AddingModel,
    private val addTransportUseCase: AddTransportUseCase,
    private val fineSyncModel: FineSyncModel,
    private val widgetSyncModel: WidgetSyncModel
) : BasePresenter<AddingView>() {

    /**
     * Must be assigned before onFirstViewAttach. The activity sets it inside the moxyPresenter
     * factory.
     */
    lateinit var arguments: Bundle

    override fun onFirstViewAttach() {
        AppUtils.handleNotificationExtras(arguments, notificationModel, notificationHelper)
    }

    fun addDl(dl: String) {
        subscribe(
            model.requestDl(dl)
                // save the licence, then pass it on
                .flatMap {
                    model.saveDl(it)
                        .andThen(Single.just(it))
                },
            object : LoadingSubscriber<Dl>({ viewState as LoadingView2 }) {

                override fun onResult(t: Dl) {
                    // Fines and widget are synced before the new item is opened.
                    fineSyncModel.sync()
                    widgetSyncModel.sync()
                    viewState.openTargetItem(t.id)
                }
            }
        )
    }

    fun addTransport(stsNumber: String, grz: String) {
        // The plate string is split into number and region for the request.
        val plateParser = PlateParser(grz)
        val gosNumber = plateParser.number
        val region = plateParser.region
        interact(addTransportUseCase, AddTransportUseCase.Params(stsNumber, gosNumber, region)) {
            onSuccess {
                fineSyncModel.sync()
                widgetSyncModel.sync()
                viewState.openTargetItem(it.id)
            }
        }
    }
}
