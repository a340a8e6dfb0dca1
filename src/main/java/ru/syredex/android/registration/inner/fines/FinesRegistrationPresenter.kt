package ru.syredex.android.registration.inner.fines

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.registration.RegistrationPagerAdapter.RegistrationTab
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.EventTracker
import unnamed.FinesRegistrationContract
import unnamed.ItemListView
import unnamed.Analytics

class FinesRegistrationPresenter(
    val toaster: EventTracker,
    val navigator: Analytics,
) : BasePresenter<ItemListView>(), ArgsHolder<FinesRegistrationContract.Args> {

    private val argsHolder = ArgsHolder2<FinesRegistrationContract.Args>()

    var items: List<RegistrationTab> = emptyList()
        private set

    // Args must be set before onFirstViewAttach reads them.
    override var args: FinesRegistrationContract.Args
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    public override fun onFirstViewAttach() {
        viewState.setLoading(false)

        // Order fixes page indices: the car is 0 and the licence is 1, and the user transfer is
        // appended last only when offered.
        items = buildList {
            add(RegistrationTab.CAR)

            add(RegistrationTab.DL)

            if (args.withUserTransfer) {
                add(RegistrationTab.USER_TRANSFER)
            }
        }

        viewState.showItems(items)

        if (args.isNeedSelectDlTab) {
            // Index 1 is always the licence page because the car is always first.
            viewState.showPosition(1)
        }
    }
}
