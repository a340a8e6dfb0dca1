/*
 * Hosts PayByUinAboutFragment in the simple container layout and passes the activity's extras on
 * as its arguments. The fragment is added only on first creation, because the fragment manager
 * restores it after recreation.
 */
package ru.syredex.android.uin.about

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import ru.syredex.android.R
import uinabout.PayByUinAboutFragment

class PayByUinAboutActivity : AppCompatActivity(R.layout.activity_simple_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.content, PayByUinAboutFragment::class.java, intent.extras, null)
            }
        }
    }
}
