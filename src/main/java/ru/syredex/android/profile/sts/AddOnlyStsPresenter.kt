package ru.syredex.android.profile.sts

import android.os.Parcelable
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.PresenterSingleObserver
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import unnamed.AddOnlyStsCallback
import unnamed.AddOnlyStsLambda
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.EventTracker
import unnamed.StsArgs
import unnamed.StsFragmentView
import unnamed.StsRepository
import unnamed.SwitchCallback

class AddOnlyStsPresenter(
    val navigator: Analytics,
    val notifier: PushNotifier,
    val notificationFactory: NotificationModel,
    val toaster: EventTracker,
    val repository: StsRepository,
) : BasePresenter<StsFragmentView>(), ArgsHolder {

    val stateHolder = ArgsHolder2<StsArgs>()

    override fun setArgs(arguments: Parcelable) {
        // The cast throws ClassCastException unless the arguments are StsArgs.
        val id = arguments as StsArgs
        stateHolder.value = id
    }

    override fun getArgs(): Parcelable = stateHolder.getArgs()

    override fun onFirstViewAttach() {
        // setArgs must have run before the first attach, or this cast fails.
        val args = stateHolder.getArgs() as StsArgs

        AppUtils.handleNotificationBundle(
            args,
            notificationFactory,
            notifier
        )

        AppUtils.applySourceFromIntent(args, toaster)

        val source = repository.load(args.id)

        BasePresenter.CallbackConfig(AddOnlyStsCallback(this)).apply {
            dismissOnError = true
            onSuccess = AddOnlyStsLambda(this@AddOnlyStsPresenter, this)
            showProgress(onProgress = SwitchCallback(0, this@AddOnlyStsPresenter))
        }.let { config ->
            PresenterSingleObserver(config).apply {
                // The subscription goes into disposables so it is disposed along with the
                // presenter's other subscriptions.
                source.subscribe(this)
            }.let(disposables::add)
        }
    }
}
