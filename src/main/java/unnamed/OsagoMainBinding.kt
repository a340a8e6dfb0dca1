/*
 * Binds the OSAGO main screen's views by id from fragment_osago_main. The nested error banner gets
 * its own binding, whose views are looked up inside the banner. inflate is the only way the shown
 * code builds the binding, and the screen then reaches its views through the fields.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ru.syredex.android.R

/**
 * The views of the OSAGO main screen (layout fragment_osago_main): toolbar with help, the error
 * banner, and the widget list under pull-to-refresh.
 */
class OsagoMainBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val toolbarHelp: ImageView,
    val clBannerError: BannerErrorBinding,
    val refreshLayout: SmartRefreshLayout,
    val rvWidgets: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /** The error banner: icon, message and retry. */
    class BannerErrorBinding(
        private val rootView: View,
        val error: ImageView,
        val message: TextView,
        val btnRetry: Button,
    ) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OsagoMainBinding {
            // When attachToParent is true, inflate returns the parent, so the LinearLayout cast
            // below holds only if the parent is itself a LinearLayout.
            val view = inflater.inflate(R.layout.fragment_osago_main, parent, attachToParent)
            // The banner's children are searched only within the banner, so a matching id
            // elsewhere on the screen is not picked up.
            val banner: View = view.findViewById(R.id.clBannerError)
            // findViewById returns null for a missing id, and these parameters are non-null, so a
            // layout without one of the ids fails here.
            return OsagoMainBinding(
                view as LinearLayout,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.help),
                BannerErrorBinding(
                    banner,
                    banner.findViewById(R.id.ivBannerErrorIcon),
                    banner.findViewById(R.id.tvBannerErrorTitle),
                    banner.findViewById(R.id.btnBannerErrorRetry),
                ),
                view.findViewById(R.id.swipeRefresh),
                view.findViewById(R.id.rvWidgets),
            )
        }
    }
}
