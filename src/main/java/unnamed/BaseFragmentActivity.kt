/*
 * Hosts a single fragment, chosen by the subclass, inside one container with edge-to-edge layout.
 * Subclasses supply the fragment class and its arguments, and the fragment is added only on a
 * fresh start. A lazily built navigator is attached after the fragments resume and detached on
 * pause, so it is live only while the screen is in the foreground. Permission results are also
 * forwarded to every Flutter host fragment in the tree.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity

import ru.syredex.android.R
import ru.syredex.android.flutter.FlutterHostFragment

abstract class BaseFragmentActivity : AppCompatActivity(R.layout.activity_base_fragment),
    NavigatorProvider {

    abstract fun getFragmentClass(): Class<out Fragment>

    abstract fun getFragmentArguments(): Bundle?

    private val controller by lazy { ActivityNavigator(this, R.id.fragment_container) }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that content draws behind the system bars; the insets are
        // then handled in setupEdgeToEdge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        setupEdgeToEdge()
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            // commitNow adds the fragment synchronously, so it exists before onCreate returns;
            // when the subclass gives no arguments, the intent extras are used instead.
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(
                    R.id.fragment_container,
                    getFragmentClass(),
                    getFragmentArguments() ?: intent.extras
                ).commitNow()
        }
    }

    private fun setupEdgeToEdge() {
        val root = findViewById<View>(R.id.fragment_container)
        WindowInsetsHelper.applyDefaults(24, root, true, true)
    }

    override fun onResume() {
        super.onResume()
    }

    final override fun onResumeFragments() {
        super.onResumeFragments()

        // Attaching here rather than in onResume waits until the fragments have resumed too.
        controller.attach()
    }

    override fun onPause() {
        super.onPause()

        controller.detach()
    }

    final override fun provideNavigator(): ActivityNavigator = controller

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after the default handling and reaches nested Flutter hosts as well as top-level
        // ones.
        dispatchToFlutterFragments(supportFragmentManager) {
            onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {

    // Walks the fragment tree and runs the action on every Flutter host fragment
    fun dispatchToFlutterFragments(fm: FragmentManager, action: FlutterHostFragment.() -> Unit) {
        // Recursion stops at a Flutter host, so fragments nested inside one are never visited.
        fm.fragments.forEach {
            if (it is FlutterHostFragment) {
                action(it)
            } else
                dispatchToFlutterFragments(it.childFragmentManager, action)
        }
    }

    }
}
