/*
 * Shows the car price offer screen and passes user actions to a Moxy presenter taken from the app
 * component. The toolbar's back arrow closes the screen, and the calculate button asks the
 * presenter to open the car price page. The presenter answers through two view methods: openUrl
 * starts a browser-style view intent, and showMessage shows a long toast.
 */
package ru.syredex.android.offer.carprice

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils

class CarPriceActivity : MvpAppCompatActivity(R.layout.activity_carprice), CarPriceView {

    /**
     * The presenter is created lazily through Moxy's delegate, using the factory from the app
     * component.
     */
    private val presenter by moxyPresenter { App.appComponent.carPricePresenter() }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onCalculateClick(v: View) {
        presenter.openCarPrice()
    }

    override fun openUrl(url: String) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
        // and CarPricePresenter catches that around its openUrl call.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setupActivity(this)

        findViewById<Toolbar>(R.id.app_toolbar).setNavigationOnClickListener { onBackClick(it) }

        findViewById<View>(R.id.btnCarPrice).setOnClickListener { onCalculateClick(it) }
    }

    companion object {

        /**
         * This is an explicit intent with no extras, because the screen needs no input.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, CarPriceActivity::class.java)
    }
}
