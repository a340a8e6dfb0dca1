/*
 * Tells Moxy how to give TollRoadListFragment its presenter. The single field "presenter" is
 * filled by bind, and the tag decides which stored presenter the fragment gets. providePresenter
 * builds a new one from App.appComponent when Moxy holds none for that tag.
 */
package ru.syredex.android.roads.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.syredex.android.common.app.App
import unnamed.ResponseMapper
import unnamed.TollRoadsAnalytics
import unnamed.TransportCarsRepository
import unnamed.Args4
import unnamed.ArgsInjector

open class `TollRoadListFragment$$PresentersBinder` : PresenterBinder<TollRoadListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TollRoadListFragment>> {
        val presenterFields = ArrayList<PresenterField<in TollRoadListFragment>>(1)
        presenterFields.add(PresenterFieldBinding("presenter", null, TollRoadListPresenter::class.java))
        return presenterFields
    }

    inner class PresenterFieldBinding(
        name: String,
        tag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TollRoadListFragment>(name, tag, presenterClass) {

        override fun bind(container: TollRoadListFragment, presenter: MvpPresenter<*>) {
            container.presenter = presenter as TollRoadListPresenter
        }

        /**
         * The tag is the tab item's id and document number joined by a space; for example, id 5
         * and number "A1" give "5 A1". Fragments for the same tab item therefore share one
         * presenter. Reading args here fails if the fragment's arguments hold none.
         */
        override fun getTag(delegate: TollRoadListFragment): String {
            val tollRoadTabItem = (delegate.obtainArgs() as Args4).tollRoadTabItem
            return tollRoadTabItem.id.toString() + " " + tollRoadTabItem.documentNumber
        }

        override fun providePresenter(delegate: TollRoadListFragment): MvpPresenter<*> {
            val appComponent = App.appComponent
            val presenter = TollRoadListPresenter(
                appComponent.app,
                appComponent.app.resources,
                appComponent.roadSyncModelProvider.get(),
                appComponent.paymentTypesModelProvider.get(),
                TollRoadsAnalytics(appComponent.eventTrackerProvider.get(), appComponent.resourceFormatterProvider.get()),
                ResponseMapper(appComponent.resourceProviderProvider.get()),
                TransportCarsRepository(appComponent.databaseProvider.get()),
                appComponent.navigatorProvider.get(),
                appComponent.resourceProviderProvider.get(),
                appComponent.dispatchersProvider.get()
            )
            // Runs before the presenter is returned to Moxy, so whatever it injects is in place
            // before bind assigns the presenter to the fragment.
            ArgsInjector.inject(presenter, delegate)
            return presenter
        }
    }
}
