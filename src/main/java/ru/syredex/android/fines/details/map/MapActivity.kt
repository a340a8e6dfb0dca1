/*
 * Map screen that hosts MapFragment through BaseActivity. createIntent attaches MapArgs to the
 * intent with putArgs, and the screen reports itself as back-navigable.
 */
package ru.syredex.android.fines.details.map

import android.content.Context
import android.content.Intent
import unnamed.putArgs
import map.MapFragment
import ru.syredex.android.common.activity.BaseActivity

class MapActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, args: MapArgs): Intent {
            return Intent(context, MapActivity::class.java).putArgs(args)
        }
    }

    private val fragmentClass = MapFragment::class.java

    override fun isBackNavigable(): Boolean = true

    override fun getFragmentClass(): Class<MapFragment> = fragmentClass

}
