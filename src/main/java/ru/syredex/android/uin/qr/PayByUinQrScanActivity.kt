package ru.syredex.android.uin.qr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import at.QrScanFragment
import ru.syredex.android.R

class PayByUinQrScanActivity : AppCompatActivity(R.layout.activity_container) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.flContainer, QrScanFragment())
            }
        }
    }
}
