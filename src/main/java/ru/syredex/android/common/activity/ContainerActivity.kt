/*
 * Hosts any fragment in one activity. IntentFactory.newIntent turns the optional Parcelable
 * arguments into a Bundle and stores it with the fragment class under a single extra. The activity
 * reads that extra back lazily and answers getFragmentArguments and getFragmentClass from it. The
 * extra must be present, so start this activity through newIntent.
 */
package ru.syredex.android.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import unnamed.ArgsUtils
import unnamed.BaseFragmentActivity
import unnamed.AppUtils as FormatUtils
import java.util.Objects

class ContainerActivity : BaseFragmentActivity() {

    /**
     * The !! throws if the intent lacks the extra. Because of lazy, that happens on first access,
     * not when the activity is created.
     */
    private val args by lazy {
        intent.getParcelableExtra<ContainerForFragmentArgs>(KEY_ARGS)!!
    }
    private val containerFragmentClass by lazy {
        args.fragmentClass
    }

    override fun getFragmentArguments(): Bundle = args.bundleArgs

    override fun getFragmentClass(): Class<out Fragment> = containerFragmentClass

    override fun onPause() {
        super.onPause()
        // Reading args here forces the lazy read, so a missing extra fails at the latest on the
        // first pause or resume.
        Objects.toString(args)
        val numberFormat = FormatUtils.numberFormat
    }

    override fun onResume() {
        super.onResume()
        Objects.toString(args)
        val numberFormat = FormatUtils.numberFormat
    }

    /**
     * The constructor is private, so this class is used only through its static newIntent.
     */
    class IntentFactory private constructor() {
        companion object {
            @JvmStatic
            fun newIntent(context: Context, args: Parcelable?, fragmentClass: Class<out Fragment>): Intent {
                return Intent(context, ContainerActivity::class.java)
                    .putExtra(KEY_ARGS, ContainerForFragmentArgs(ArgsUtils.toBundle(args, null), fragmentClass))
            }
        }
    }

    @Parcelize
    data class ContainerForFragmentArgs(
        val bundleArgs: Bundle,
        val fragmentClass: Class<out Fragment>
    ) : Parcelable

    companion object {
        private const val KEY_ARGS = "args_key"
        @JvmField val DEFAULT_VALUE = 0
    }
}
