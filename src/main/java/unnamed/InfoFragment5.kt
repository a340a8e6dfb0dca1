/*
 * Fills the paid toll road info page: setupViews writes the date from the fragment's InfoArgs into
 * the title view and hides the view when there is no date. The args come from a delegate that
 * parses the Parcelable under "args_key" on first read and caches it. inflateBinding inflates the
 * layout, checks that each required child view exists, and keeps only the root and the title view.
 */
package unnamed

import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import kotlin.reflect.KProperty
import moxy.MvpView
import ru.syredex.android.fines.details.info.InfoArgs

/**
 * The paid toll road info page (InfoPresenter, ROAD_PAID): the payment date.
 */
class TollRoadPaidInfoFragment : BaseMvpFragment<TollRoadPaidInfoBinding>(), MvpView, ArgsHolder<InfoArgs> {

  override var args: InfoArgs by InfoArgsDelegate(this)

  override fun setupViews(view: View) {
    val date = args.date
    // A null date becomes an empty string, which the length check below turns into GONE, so a
    // missing date leaves no empty title row.
    val categoryHeader = date ?: ""
    binding.titleView.run {
      text = categoryHeader
      visibility = if (categoryHeader.length <= 0) View.GONE else View.VISIBLE
    }
  }

  class InfoArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<InfoArgs>(fragment) {
    private var cachedArgs: InfoArgs? = null

    /**
     * Parses once and reuses the cached value afterward. A missing arguments bundle, a missing key
     * or a BadParcelableException all leave parsed null, so checkNotNull throws
     * IllegalStateException.
     */
    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): InfoArgs {
      cachedArgs?.let { return it }
      val arguments = fragment.arguments
      val parsed = if (arguments != null) {
        try {
          // The class loader is set before reading so the bundle can unparcel InfoArgs.
          arguments.classLoader = InfoArgs::class.java.classLoader
          BundleCompat.getParcelable(arguments, "args_key", InfoArgs::class.java)
        } catch (e: BadParcelableException) {
          null
        }
      } else {
        null
      }
      return checkNotNull(parsed).also { cachedArgs = it }
    }
  }

  companion object {
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): TollRoadPaidInfoBinding {
      val root = inflater.inflate(2131558593, parent, false)
      // missingId is set to each id just before that id is looked up, so the exception at the end
      // names the first view that was not found; the views other than the title are checked but
      // not stored.
      var missingId = 2131362447
      if (ViewBindings.findChildViewById<View>(root, 2131362447) as ImageView? != null) {
          missingId = 2131362538
          if (ViewBindings.findChildViewById<View>(root, 2131362538) as ImageView? != null) {
              missingId = 2131363153
              val titleView = ViewBindings.findChildViewById<View>(root, 2131363153) as TextView?
              if (titleView != null) {
                  missingId = 2131363157
                  if (ViewBindings.findChildViewById<View>(root, 2131363157) as TextView? != null) {
                      missingId = 2131363188
                      if (ViewBindings.findChildViewById<View>(root, 2131363188) as TextView? != null) {
                          missingId = 2131363311
                          if (ViewBindings.findChildViewById<View>(root, 2131363311) as TextView? != null) {
                              missingId = 2131363335
                              if (ViewBindings.findChildViewById<View>(root, 2131363335) as TextView? != null) {
                                  return TollRoadPaidInfoBinding(root as NestedScrollView, titleView)
                              }
                          }
                      }
                  }
              }
          }
      }
      throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
  }

}
