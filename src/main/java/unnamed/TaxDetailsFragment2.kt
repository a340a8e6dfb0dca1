/*
 * A fragment that exposes TaxDetailsArgs as args, read lazily from its arguments bundle, and
 * reports the tax details deeplink target. Every read of hostActivity builds a new
 * TaxDetailsFragment bound to this one. setArgs stores args through ArgsUtils.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import ru.syredex.android.webview.WebViewFragment
import ru.syredex.android.taxes.details.TaxDetailsArgs

public class TaxDetailsFragment2 : BaseConfigurableFragment(), ArgsHolder<TaxDetailsArgs> {
    
    override val label: String?
        get() = null
    
    override val config: DeeplinkTarget
        get() = DeeplinkTarget.SCREEN_ID_TAX_DETAILS
    
    override val hostActivity: Fragment
        get() = TaxDetailsFragment()
            .apply { bind(this@TaxDetailsFragment2) }
    
    public override fun createWebViewScreen(params: WebViewParams): WebViewFragment {
        return WebViewFragment.create(params)
    }
    
    public override fun setArgs(parcelable: Parcelable) {
        // A Parcelable of any other type throws ClassCastException here.
        ArgsUtils.setArgs(this, parcelable as TaxDetailsArgs)
    }

    /**
     * Property delegate of [args].
     *
     * @param fragment instance of [Fragment]
     */
    private class ArgsDelegate(
        private val fragment: Fragment
    ) {
        private var _args: TaxDetailsArgs? = null

        public operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TaxDetailsArgs {
            // Caches the first successful read; a failed read leaves _args null, so the next
            // access tries again.
            if (_args != null) return _args!!

            _args = try {
                fragment.arguments?.apply {
                    // Sets the class loader so TaxDetailsArgs can be unparcelled; a
                    // BadParcelableException counts as absent args.
                    classLoader = TaxDetailsArgs::class.java.classLoader
                }?.parcelable("args_key", TaxDetailsArgs::class.java)
            } catch (e: BadParcelableException) {
                null
            }
            // When no args were found, error throws IllegalStateException.
            return _args ?: error("Required value was null.")
        }
    }

    override val args: TaxDetailsArgs by ArgsDelegate(this)
}
