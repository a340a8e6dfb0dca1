/*
 * Connects TaxesListFragment to Moxy by declaring its single presenter field. The presenter is
 * created through the fragment's createPresenter, keyed with providePresenterTag, and assigned
 * back to the fragment's presenter property.
 */
package ru.syredex.android.taxes.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TaxesListFragment$$PresentersBinder` : PresenterBinder<TaxesListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TaxesListFragment>> {
        return ArrayList<PresenterField<in TaxesListFragment>>(1).apply {
            add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<TaxesListFragment>(
        "presenter", null, TaxesListPresenter::class.java
    ) {
        /**
         * The cast holds because the field is declared with TaxesListPresenter's class.
         */
        override fun bind(target: TaxesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as TaxesListPresenter
        }

        override fun providePresenter(delegated: TaxesListFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }

        override fun getTag(delegated: TaxesListFragment): String {
            return delegated.providePresenterTag()
        }
    }

}
