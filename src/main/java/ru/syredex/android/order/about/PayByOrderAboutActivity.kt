/*
 * Shows a static screen from its layout, sets the toolbar title to the pay-by-order about string
 * and makes the navigation icon act as back.
 */
package ru.syredex.android.order.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.R

class PayByOrderAboutActivity : AppCompatActivity(R.layout.activity_pay_by_order_about) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the layout has no app_toolbar view.
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)!!
        toolbar.setNavigationOnClickListener { onBackNavigationClick(it) }
        toolbar.setTitle(R.string.pay_by_order_about_title)
    }

    private fun onBackNavigationClick(view: View) {
        onBackPressed()
    }
}
