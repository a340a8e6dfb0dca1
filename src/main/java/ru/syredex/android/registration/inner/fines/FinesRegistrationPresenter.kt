package ru.syredex.android.registration.inner.fines

import android.os.Parcelable
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolderDelegate
import unnamed.EventTracker
import unnamed.FineItems
import unnamed.FinesRegistrationArgs
import unnamed.FinesView
import unnamed.Analytics as Navigator
import unnamed.OperationType

class FinesRegistrationPresenter(
    private val toaster: EventTracker,
    private val navigator: Navigator,
) : BasePresenter<FinesView>(), ArgsHolder {

    private val argsHolder = ArgsHolderDelegate<FinesRegistrationArgs>()

    private var items: List<FineItems.Page> = emptyList()

    override fun getArgs(): FinesRegistrationArgs = argsHolder.getArgs()

    public override fun onFirstViewAttach() {
        viewState.setLoading(false)

        // Order fixes page indices: Documents is 0 and Common is 1, and Optional is appended last
        // only when enabled.
        items = buildList {
            add(
                FineItems.Page.Documents(
                    type = OperationType.REGISTRATION,
                    canViewFines = getArgs().canViewFines,
                    canViewInfringements = getArgs().canViewInfringements,
                    canViewDocuments = getArgs().canViewDocuments,
                )
            )

            add(FineItems.Page.Common)

            if (getArgs().showOptionalPage) {
                add(FineItems.Page.Optional)
            }
        }

        viewState.showItems(items)

        if (getArgs().openSecondPage) {
            // Index 1 is always the Common page because Documents is always first.
            viewState.showPosition(1)
        }
    }

    override fun setArgs(args: Parcelable) {
        // Any Parcelable other than FinesRegistrationArgs fails this cast; args must be set before
        // onFirstViewAttach reads them.
        argsHolder.value = args as FinesRegistrationArgs
    }
}
