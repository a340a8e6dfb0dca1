package ru.syredex.android.common.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import unnamed.ActivityNavigator
import unnamed.NavigatorProvider

/**
 * A screen that hosts one fragment, the one the subclass names (getFragmentClass, or contentClass
 * / getPresenterClass), with the intent's extras as its arguments, under an optional toolbar.
 * While resumed it is the screen the app's routers navigate from.
 */
abstract class BaseActivity @JvmOverloads constructor(
    @LayoutRes layoutId: Int = R.layout.activity_container
) : AppCompatActivity(layoutId), NavigatorProvider {

    private val navigator by lazy { ActivityNavigator(this, R.id.flContainer) }

    open val contentClass: Class<out Fragment>? get() = null

    open fun getPresenterClass(): Class<out Fragment>? = contentClass

    open fun getFragmentClass(): Class<out Fragment> =
        getPresenterClass() ?: throw IllegalStateException("${javaClass.name} names no fragment")

    /**
     * The base toolbar shows only when all three allow it: screens whose fragment brings its own
     * toolbar, loader or preview turn it off under one of these names.
     */
    open val isToolbarVisible: Boolean get() = true
    open val isLoaderEnabled: Boolean get() = true
    open val isPreviewEnabled: Boolean get() = true

    open fun isBackNavigable(): Boolean = true

    open fun isShowBackArrow(): Boolean = isBackNavigable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.app_toolbar)?.let { toolbar ->
            toolbar.visibility = if (isToolbarVisible && isLoaderEnabled && isPreviewEnabled) View.VISIBLE else View.GONE
            if (isShowBackArrow()) {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            }
        }
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.flContainer, getFragmentClass(), intent.extras)
                .commitNow()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigator.attach()
    }

    override fun onPause() {
        super.onPause()
        navigator.detach()
    }

    override fun provideNavigator(): ActivityNavigator = navigator
}
