/*
 * Screen that hosts InfoFragment through BaseActivity, which receives the fragment class from
 * getFragmentClass. createIntent packs the info type, number, date and fine as extras under fixed
 * string keys, and any reader must use those keys verbatim.
 */
package ru.syredex.android.fines.details.info

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import info.InfoFragment
import ru.syredex.android.common.activity.BaseActivity
import ru.syredex.android.common.entities.Fine

class InfoActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, type: InfoPresenter.InfoType, number: String?, date: String?, fine: Fine?) =
            Intent(context, InfoActivity::class.java).apply {
                // The cast picks the Parcelable overload of putExtra for the type.
                putExtra("extra_type", type as Parcelable)
                putExtra("extra_number", number)
                putExtra("extra_date", date)
                putExtra("extra_fine", fine)
            }
    }

    private val fragmentClass = InfoFragment::class.java

    override fun isBackNavigable(): Boolean = false

    override fun getFragmentClass(): Class<InfoFragment> = fragmentClass

}
